// Stand-in for datatransport's TransportContext: a backend and a priority.
package X1;

public final class j_2 {
    public final String a;
    public final U1.d_2 c;

    public j_2(String backendName, U1.d_2 priority) {
        a = backendName;
        c = priority;
    }

    public j_2 b(U1.d_2 priority) {
        return new j_2(a, priority);
    }
}
