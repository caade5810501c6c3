// Stand-in for Sentry's IScope.
package io.sentry;

public interface L_2 {
    void removeContexts(String key);
}
