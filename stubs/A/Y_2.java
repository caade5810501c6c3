// Stand-in for a Play services call body: kind 4 reads the current location for request b.
package A;

public final class Y_2 {
    public final int a;
    public final Object b;

    public Y_2(int kind, Object request) {
        a = kind;
        b = request;
    }
}
