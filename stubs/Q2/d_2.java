// Stand-in for Play services' OnCompleteListener.
package Q2;

public interface d_2 {
    void handleIntent(i task);
}
