// Stand-in for Sentry's SentryExecutorService.
package io.sentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class N_2 {
    private final ExecutorService executor;

    public N_2(ExecutorService executor) {
        this.executor = executor;
    }

    /** Shuts down, waiting at most timeoutMillis for running tasks before interrupting them. */
    public void j(long timeoutMillis) {
        synchronized (executor) {
            executor.shutdown();
            try {
                if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }
    }
}
