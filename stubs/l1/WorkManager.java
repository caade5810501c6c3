// Stand-in for WorkManager's periodic work: runs a worker class now and then every period, off the main thread.
package l1;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class WorkManager {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();


    public static void enqueuePeriodic(Context context, Class<? extends Worker> type, long period, TimeUnit unit) {
        Context app = context.getApplicationContext();
        // Starts at once and repeats every period with no lower bound, in memory only; WorkManager
        // clamps periodic work to at least 15 minutes and keeps it across restarts.
        EXECUTOR.scheduleAtFixedRate(() -> {
            try {
                Worker worker = type.getConstructor(Context.class).newInstance(app);
                Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> worker.doWork(c));
                Log.d("WorkManager", type.getSimpleName() + ": " + result);
            } catch (Exception e) {
                Log.e("WorkManager", type.getSimpleName() + " failed", e);
            }
        }, 0, period, unit);
    }
}
