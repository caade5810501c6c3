// Stand-in for Play services' Tasks: waiting on a task and completed tasks.
package F2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class g6_2 {
    private g6_2() {}

    /** Waits for the task and returns its result; throws on failure or time-out. */
    public static Object b(Q2.i task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        Q2.r_2 pending = (Q2.r_2) task;
        if (!pending.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        if (!pending.h()) {
            throw new ExecutionException(pending.e());
        }
        return pending.f();
    }

    /** A task completed with the value. */
    public static Q2.r_2 e(Object value) {
        Q2.r_2 task = new Q2.r_2();
        task.setResult(value);
        return task;
    }
}
