// Stand-in for CameraX's SurfaceRequest: size, dynamic range, the provided surface and its result listener.
package app.callbacks;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class L0_2 {
    public final Size b;
    public final H_2 c;
    public Surface d;
    private Executor executor;
    private Consumer<Object> listener;

    public L0_2(Size size, H_2 range) {
        b = size;
        c = range;
    }

    public synchronized void a(Surface surface, Executor executor, Consumer<Object> listener) {
        d = surface;
        this.executor = executor;
        this.listener = listener;
    }

    /** The camera is done with the surface: reports it to the provider's listener. */
    public synchronized void invalidate() {
        Surface surface = d;
        if (surface != null) {
            d = null;
            executor.execute(() -> listener.accept(surface));
        }
    }
}
