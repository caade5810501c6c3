// Stand-in for Sentry's Android logger: writes to android.util.Log.
package io.sentry;

import android.util.Log;

public final class AndroidLogger implements ILogger {
    private static final String TAG = "Sentry";

    @Override
    public void h(SentryLevel level, String message, Object... args) {
        Log.println(priority(level), TAG, String.format(message, args));
    }

    @Override
    public void l(SentryLevel level, String message, Throwable throwable) {
        Log.println(priority(level), TAG, message + "\n" + Log.getStackTraceString(throwable));
    }

    private static int priority(SentryLevel level) {
        switch (level) {
            case DEBUG: return Log.DEBUG;
            case INFO: return Log.INFO;
            case WARNING: return Log.WARN;
            default: return Log.ERROR;
        }
    }
}
