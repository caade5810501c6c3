// Stand-in for Firebase's Component: its factory.
package G3;

public final class b_2 {
    public final e f;

    public b_2(e factory) {
        f = factory;
    }
}
