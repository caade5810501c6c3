// Stand-in for Play services' Task: a result that completes once.
package Q2;

public abstract class i {
    /** Successful. */
    public abstract boolean h();

    /** The failure, or null. */
    public abstract Exception e();

    /** The result. */
    public abstract Object f();
}
