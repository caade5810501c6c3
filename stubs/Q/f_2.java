// Stand-in for CameraX's InputFormat.
package Q;

public enum f_2 {
    DEFAULT, YUV
}
