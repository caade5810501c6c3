// Stand-in for Kotlin's ArraysKt.contentToString under its renamed name.
package app.collections;

import java.util.Arrays;

public final class ArrayText {
    private ArrayText() {}

    public static String contentToString(Object[] array) {
        return Arrays.toString(array);
    }
}
