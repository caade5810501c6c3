// Stand-in for Sentry's SentryEnvelope: a header and its items.
package app.common;

import java.util.List;
import java.util.Map;

public final class SpotlightEnvelopeSender {
    public final Map<String, Object> header;
    public final List<Object> items;

    public SpotlightEnvelopeSender(Map<String, Object> header, List<Object> items) {
        this.header = header;
        this.items = items;
    }
}
