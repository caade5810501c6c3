// Stand-in for CameraX's no-op fallback when the GL executor refuses a task.
package d2;

public final class a_2 implements Runnable {
    public a_2(int kind) {
    }

    @Override
    public void run() {
    }
}
