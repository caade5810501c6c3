// Stand-in for CameraX's renderer init task: initialises the renderer on the GL thread, then completes.
package A0;

public final class o_2 implements Runnable {
    private final O.c_2 processor;
    private final W.h_2 completer;

    public o_2(O.c_2 processor, app.callbacks.H_2 range, W.h_2 completer) {
        this.processor = processor;
        this.completer = completer;
    }

    @Override
    public void run() {
        O.e renderer = processor.H_3;
        if (!renderer.a.compareAndSet(false, true)) {
            completer.setException(new IllegalStateException("Renderer already initialized"));
            return;
        }
        renderer.c = Thread.currentThread();
        completer.set(null);
    }
}
