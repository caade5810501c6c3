package com.shipox.shipox_driver;

import android.content.Context;

import app.channel.RecoveryContinuation;
import app.channel.TrackingRecoveryCheck;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Periodic check that restarts tracking after movement. doWork is a suspend state machine: label 0
 * runs TrackingRecoveryCheck on the IO dispatcher, and RecoveryContinuation resumes it at label 1
 * with the check's result.
 */
public final class TrackingRecoveryWorker extends l1.Worker {
    public TrackingRecoveryWorker(Context context) {
        super(context);
    }

    @Override
    public Object doWork(Continuation continuation) {
        RecoveryContinuation frame;
        if (continuation instanceof RecoveryContinuation && (((RecoveryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (RecoveryContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new RecoveryContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                // COROUTINE_SUSPENDED while the check runs; the frame then resumes here at label 1.
                return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> new TrackingRecoveryCheck(this).invoke(c), frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
