// Stand-in for Sentry's Scope.IWithPropagationContext.
package io.sentry;

public interface I0 {
    void populateTraceHeaders(u1.PendingCallback context);
}
