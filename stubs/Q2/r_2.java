// Stand-in for Play services' TaskImpl: completes once, and can be waited on.
package Q2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class r_2 extends i {
    private final CountDownLatch completed = new CountDownLatch(1);
    private Object result;
    private Exception exception;

    public synchronized boolean setResult(Object value) {
        if (completed.getCount() == 0) {
            return false;
        }
        result = value;
        completed.countDown();
        return true;
    }

    public synchronized boolean setException(Exception failure) {
        if (completed.getCount() == 0) {
            return false;
        }
        exception = failure;
        completed.countDown();
        return true;
    }

    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return completed.await(timeout, unit);
    }

    public boolean isComplete() {
        return completed.getCount() == 0;
    }

    @Override
    public synchronized boolean h() {
        return isComplete() && exception == null;
    }

    @Override
    public synchronized Exception e() {
        return exception;
    }

    /**
     * Unlike Play services, an incomplete task gives null here rather than throwing, and a failure
     * throws IllegalStateException, not RuntimeExecutionException.
     */
    @Override
    public synchronized Object f() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
