// Stand-in for a CameraX observed value.
package app.callbacks;

public final class A0_2 implements G.g0_2 {
}
