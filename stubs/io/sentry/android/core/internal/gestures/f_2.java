// Stand-in for Sentry's gesture listener: its options.
package io.sentry.android.core.internal.gestures;

public final class f_2 {
    public final io.sentry.SentryOptions c;

    public f_2(io.sentry.SentryOptions options) {
        c = options;
    }
}
