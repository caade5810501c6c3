// Stand-in for Sentry's ILogger.
package io.sentry;

public interface ILogger {
    void h(SentryLevel level, String message, Object... args);

    void l(SentryLevel level, String message, Throwable throwable);
}
