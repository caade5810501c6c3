// Stand-in for CameraX's Preview.SurfaceProvider.
package app.callbacks;

public interface w0 {
    void provideSurface(L0_2 request);
}
