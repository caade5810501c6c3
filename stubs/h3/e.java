// Stand-in for Play services' call body that reads the last known location.
package h3;

public final class e {
    public static final e L = new e();
}
