// Stand-in for datatransport's EventStoreConfig: the batch limit.
package e2;

public final class a_2 {
    public final int b;

    public a_2(int batchLimit) {
        b = batchLimit;
    }
}
