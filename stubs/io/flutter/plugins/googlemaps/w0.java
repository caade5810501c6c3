// Stand-in for google_maps_flutter's Tile.
package io.flutter.plugins.googlemaps;

public final class w0 {
}
