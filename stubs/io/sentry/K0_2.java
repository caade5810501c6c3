// Stand-in for Sentry's ScopeCallback.
package io.sentry;

public interface K0_2 {
    void bindTransaction(L_2 scope);
}
