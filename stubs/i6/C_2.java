// Stand-in for Play services' TaskApiCall.Builder: c is the call to run, b its method key.
package i6;

public final class C_2 {
    public Object c;
    public int b;

    public static C_2 b() {
        return new C_2();
    }

    /** Builds the call: what the client runs. */
    public Object a() {
        return c;
    }
}
