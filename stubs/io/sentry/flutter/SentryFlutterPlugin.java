// Stand-in for sentry_flutter's plugin: removes a scope context for the Dart side.
package io.sentry.flutter;

public final class SentryFlutterPlugin {
    public static void a(String key, s6.p_2 result, io.sentry.L_2 scope) {
        scope.removeContexts(key);
        result.success(null);
    }
}
