// Stand-in for Firebase's event handler.
package g4;

public interface a_2 {
    void forward(b_2 event);
}
