// Stand-in for datatransport's EventInternal.Builder.
package X1;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    private final String payload;
    private final Map<String, String> metadata;

    h_2(String payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = new HashMap<>(metadata);
    }

    public h_2 a(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    /**
     * Builds unchecked, whereas the library's builder throws for missing fields.
     */
    public i b() {
        return new i(payload, metadata);
    }
}
