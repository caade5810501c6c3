// Stand-in for google_maps_flutter's TileProviderController: the callback API and the overlay id.
package app.common;

public final class PendingCallback {
    public final Object host;
    public final Object overlayId;

    public PendingCallback(Object host, Object overlayId) {
        this.host = host;
        this.overlayId = overlayId;
    }
}
