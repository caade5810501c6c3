// Stand-in for Sentry's Scopes: its options.
package io.sentry;

public final class z_2 {
    public final SentryOptions a;

    public z_2(SentryOptions options) {
        a = options;
    }
}
