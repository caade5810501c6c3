// Stand-in for Sentry's SentryFrameMetricsCollector: the Choreographer of its thread.
package io.sentry.android.core.internal.util;

import android.view.Choreographer;

public final class j_2 {
    public Choreographer c0;
}
