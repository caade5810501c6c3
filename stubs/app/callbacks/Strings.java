// Stand-in for Kotlin's string concatenation helper under its renamed name.
package app.callbacks;

public final class Strings {
    private Strings() {}

    public static String concat(String a, String b) {
        return a + b;
    }
}
