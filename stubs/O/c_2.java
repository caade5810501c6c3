// Stand-in for CameraX's DefaultSurfaceProcessor: runs GL work on its executor.
package O;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class c_2 {
    public final e H_3;
    private final Executor executor;

    public c_2(Executor executor, e renderer) {
        this.executor = executor;
        H_3 = renderer;
    }

    public void b(Runnable task, Runnable fallback) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }
}
