// Stand-in for the value a CameraX observer receives.
package G;

public interface g0_2 {
}
