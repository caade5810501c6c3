// Stand-in for Sentry's Scope: user, replay id, propagation context, contexts and the bound transaction.
package io.sentry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class J0_2 implements L_2 {
    public final u1.PendingCallback q = new u1.PendingCallback();
    public io.sentry.protocol.E_2 b;
    public io.sentry.protocol.t_2 r = io.sentry.protocol.t_2.L;
    public final Object m = new Object();
    public Q_2 a;
    public final Map<String, Object> contexts = new ConcurrentHashMap<>();

    public void d(Q_2 transaction) {
        synchronized (m) {
            a = transaction;
        }
    }

    @Override
    public void removeContexts(String key) {
        contexts.remove(key);
    }
}
