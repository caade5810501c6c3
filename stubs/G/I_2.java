// Stand-in for a CameraX timeout value.
package G;

public final class I_2 {
    public I_2(long millis, int kind) {
    }
}
