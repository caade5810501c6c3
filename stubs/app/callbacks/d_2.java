// Stand-in for Sentry's Baggage: sentry- entries, written only while mutable.
package app.callbacks;

import java.util.LinkedHashMap;
import java.util.Map;

public final class d_2 {
    public final Map<String, String> a = new LinkedHashMap<>();
    public boolean H_3 = true;

    public d_2(io.sentry.ILogger logger) {
    }

    public void r(String key, String value) {
        if (H_3) {
            a.put(key, value);
        }
    }

    public static String n(io.sentry.protocol.E_2 user) {
        return user.segment;
    }
}
