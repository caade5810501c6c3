// Stand-in for WorkManager's CoroutineWorker: a worker whose suspending doWork gives its result.
package l1;

import android.content.Context;

import kotlin.coroutines.Continuation;

public abstract class Worker {
    /** The application context. */
    public final Context H;

    public Worker(Context context) {
        H = context;
    }

    public abstract Object doWork(Continuation continuation);
}
