// Stand-in for Sentry's ISpan.
package io.sentry;

public final class P_2 {
    private volatile boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void finish() {
        finished = true;
    }
}
