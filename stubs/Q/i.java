// Stand-in for CameraX's GL state checks.
package Q;

import java.util.concurrent.atomic.AtomicBoolean;

public final class i {
    public static void d(AtomicBoolean state, boolean expected) {
        if (state.get() != expected) {
            throw new IllegalStateException("Renderer initialized: " + state.get());
        }
    }

    public static void c(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
