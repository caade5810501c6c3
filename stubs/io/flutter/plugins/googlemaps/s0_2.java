// Stand-in for google_maps_flutter's PlatformPoint.
package io.flutter.plugins.googlemaps;

public final class s0_2 {
    public final long x;
    public final long y;

    public s0_2(long x, long y) {
        this.x = x;
        this.y = y;
    }
}
