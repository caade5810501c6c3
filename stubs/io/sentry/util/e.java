// Stand-in for Sentry's Platform: whether this runs on Android.
package io.sentry.util;

public final class e {
    public static final boolean a = System.getProperty("java.vendor", "").contains("Android");

    private e() {}
}
