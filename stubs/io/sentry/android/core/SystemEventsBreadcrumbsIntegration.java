// Stand-in for Sentry's SystemEventsBreadcrumbsIntegration: logs system broadcasts.
package io.sentry.android.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.sentry.SentryLevel;

public final class SystemEventsBreadcrumbsIntegration {
    public final Object Y = new Object();
    /** Closed. */
    public volatile boolean X;
    private final Context context;

    public SystemEventsBreadcrumbsIntegration(Context context) {
        this.context = context;
    }

    public void b(SentryAndroidOptions options) {
        // Just two actions are registered here, fewer than Sentry's default list.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Only logs; Sentry's integration adds a breadcrumb for each received broadcast.
                options.getLogger().h(SentryLevel.DEBUG, "System event: %s", intent.getAction());
            }
        }, filter);
    }
}
