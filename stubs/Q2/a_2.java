// Stand-in for Play services' Continuation.
package Q2;

public interface a_2 {
    Object fetch(i task);
}
