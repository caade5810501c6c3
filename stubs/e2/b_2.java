// Stand-in for datatransport's PersistedEvent.
package e2;

public final class b_2 {
    public final long a;
    public final X1.j_2 b;
    public final X1.i c;

    public b_2(long id, X1.j_2 context, X1.i event) {
        a = id;
        b = context;
        c = event;
    }
}
