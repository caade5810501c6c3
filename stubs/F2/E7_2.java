// Stand-in for Pigeon's channel-error helper.
package F2;

import io.flutter.plugins.googlemaps.x_2;

public final class E7_2 {
    public static x_2 a(String channel) {
        return new x_2("channel-error", "Unable to establish connection on channel: '" + channel + "'.", "");
    }
}
