// Stand-in for WorkManager's Data: a worker's key-value output.
package l1;

import java.util.Map;

public final class g_2 {
    public static final g_2 c = new g_2(Map.of());

    public final Map<String, Object> values;

    public g_2(Map<String, Object> values) {
        this.values = values;
    }
}
