// Stand-in for a CameraX built use case.
package app.callbacks;

public final class y0_2 {
}
