// Stand-in for datatransport's metadata entry.
package e2;

public final class g_2 {
    public final String a;
    public final String b;

    public g_2(String name, String value) {
        a = name;
        b = value;
    }
}
