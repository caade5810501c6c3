// Stand-in for mobile_scanner's surface result listener (kind 2): releases the surface.
package F;

import android.view.Surface;

import java.util.function.Consumer;

public final class c_2 implements Consumer<Object> {
    private final Surface surface;

    public c_2(int kind, Surface surface) {
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        surface.release();
    }
}
