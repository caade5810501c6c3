// Stand-in for Sentry's AnrIntegration: a watchdog thread that logs when the main thread stops answering.
package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

import io.sentry.SentryLevel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnrIntegration {
    private static final long TIMEOUT_MILLIS = 5000;

    public final Object M = new Object();
    /** Closed. */
    public volatile boolean L;
    public Thread watchdog;

    public void b(SentryAndroidOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        watchdog = new Thread(() -> {
            while (!L) {
                AtomicBoolean answered = new AtomicBoolean();
                main.post(() -> answered.set(true));
                try {
                    Thread.sleep(TIMEOUT_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                if (!answered.get()) {
                    // Only logs here; Sentry's watchdog also captures an error event for the
                    // freeze and reads its timeout from the options instead of a fixed 5000 ms.
                    options.getLogger().h(SentryLevel.INFO, "Application Not Responding for at least %d ms.", TIMEOUT_MILLIS);
                }
            }
        }, "|ANR-WatchDog|");
        watchdog.setDaemon(true);
        watchdog.start();
    }
}
