// Stand-in for Kotlin's mapOf/mutableMapOf helpers under their renamed name.
package app.collections;

import app.values.KeyValue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {}

    public static Map mapOf(KeyValue pair) {
        return Collections.singletonMap(pair.key, pair.value);
    }

    public static Map mutableMapOf(KeyValue... pairs) {
        Map map = new LinkedHashMap();
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }
}
