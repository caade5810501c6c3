// Stand-in for Play services' OnFailureListener.
package Q2;

public interface e {
    void onFailure(Exception error);
}
