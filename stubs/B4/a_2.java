// Stand-in for Firebase's LibraryVersion.
package B4;

public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        a = name;
        b = version;
    }
}
