// Stand-in for Play services' SuccessContinuation.
package Q2;

public interface h_2 {
    r_2 onSuccess(Object result);
}
