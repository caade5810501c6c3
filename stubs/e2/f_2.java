// Stand-in for datatransport's SQLiteEventStore.Function.
package e2;

public interface f_2 {
    Object apply(Object value);
}
