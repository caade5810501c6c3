// Stand-in for a CameraX observer callback.
package G;

public interface f0_2 {
    void dispatch(g0_2 value);
}
