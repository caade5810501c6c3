// Stand-in for Sentry's transaction performance collector: the data collected per transaction.
package io.sentry;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    public final Map<I1_2, List<Object>> a = new ConcurrentHashMap<>();

    /** Stops collecting for the transaction and drops its data. */
    public List<Object> g(I1_2 transaction) {
        return a.remove(transaction);
    }
}
