// Stand-in for datatransport's EventInternal: a payload with metadata.
package X1;

import java.util.Map;

public final class i {
    public final String a;
    public final Map<String, String> b;

    public i(String payload, Map<String, String> metadata) {
        a = payload;
        b = metadata;
    }

    public h_2 c() {
        return new h_2(a, b);
    }
}
