package app.channel;

import app.coroutines.ContinuationBase;

import com.shipox.shipox_driver.TrackingRecoveryWorker;

/**
 * Resume point for TrackingRecoveryWorker.doWork. runStep stores the resumed value and re-enters
 * doWork with this continuation.
 */
public final class RecoveryContinuation extends ContinuationBase {
    public final TrackingRecoveryWorker worker;
    public Object result;
    public int label;

    public RecoveryContinuation(TrackingRecoveryWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object runStep(Object obj) {
        this.result = obj;
        // The top bit of label is set on every resume and is never cleared here.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
