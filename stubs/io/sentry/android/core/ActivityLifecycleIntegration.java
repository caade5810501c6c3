// Stand-in for Sentry's ActivityLifecycleIntegration: finishes an activity's open span.
package io.sentry.android.core;

import io.sentry.P_2;

public final class ActivityLifecycleIntegration {
    public static void e(P_2 span, P_2 other) {
        if (span != null && !span.isFinished()) {
            span.finish();
        }
    }
}
