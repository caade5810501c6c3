// Stand-in for google_maps_flutter's MapsCallbackApi: its messenger and channel suffix.
package io.sentry;

public final class h1_2 {
    public final Object L_3;
    public final Object M;

    public h1_2(app.channels.Messenger messenger, String suffix) {
        L_3 = messenger;
        M = suffix.isEmpty() ? "" : "." + suffix;
    }
}
