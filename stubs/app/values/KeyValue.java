// Stand-in for Kotlin's Pair under its renamed name: an immutable pair.
package app.values;

public final class KeyValue {
    public final Object key;
    public final Object value;

    public KeyValue(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
