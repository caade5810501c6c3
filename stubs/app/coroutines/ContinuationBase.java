// Stand-in for Kotlin's ContinuationImpl under its renamed name: invokeSuspend runs runStep.
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation continuation) {
        super(continuation);
    }

    public abstract Object runStep(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return runStep(result);
    }
}
