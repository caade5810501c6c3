// Stand-in for google_maps_flutter's tile worker: asks Dart for one tile and keeps the answer.
package app.tiles;

import io.flutter.plugins.googlemaps.w0;
import io.flutter.plugins.googlemaps.x_2;

public final class CallbackHolder implements io.flutter.plugins.googlemaps.A0_2 {
    public final Object callback;
    public final long zoom;
    public volatile w0 tile;
    public volatile x_2 error;

    public CallbackHolder(Object callback, long zoom) {
        this.callback = callback;
        this.zoom = zoom;
    }

    @Override
    public void b(w0 result) {
        tile = result;
    }

    @Override
    public void c(x_2 failure) {
        error = failure;
    }
}
