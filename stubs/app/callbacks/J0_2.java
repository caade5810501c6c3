// Stand-in for mobile_scanner's surface producer callback (kind 24): invalidates the request on cleanup.
package app.callbacks;

public final class J0_2 implements io.flutter.view.TextureRegistry.SurfaceProducer.Callback {
    private final L0_2 request;

    public J0_2(int kind, L0_2 request) {
        this.request = request;
    }

    @Override
    public void onSurfaceCleanup() {
        request.invalidate();
    }
}
