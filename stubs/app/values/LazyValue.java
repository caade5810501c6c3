// Stand-in for Kotlin's Lazy under its renamed name; hands on to kotlin.LazyKt.lazy.
package app.values;

import app.functions.Producer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Producer producer) {
        lazy = LazyKt.lazy(producer::invoke);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
