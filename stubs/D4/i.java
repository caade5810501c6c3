// Stand-in for Remote Config's ConfigFetchHandler: continues a fetch from the cached configs.
package D4;

import java.util.HashMap;

public final class i {
    public final o_2 g;

    public i(o_2 metadata) {
        g = metadata;
    }

    /** Fails as throttled while the backoff lasts, else gives the cached configs. */
    public Q2.i b(Q2.i cached, long minimumInterval, HashMap headers) {
        long end = g.a.getLong("realtime_backoff_end_time_in_millis", -1L);
        if (end <= System.currentTimeMillis()) {
            return cached;
        }
        Q2.r_2 throttled = new Q2.r_2();
        throttled.setException(new C4.i("Fetch throttled until " + end));
        return throttled;
    }
}
