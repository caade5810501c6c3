// Stand-in for google_maps_flutter's Pigeon result callback.
package io.flutter.plugins.googlemaps;

public interface A0_2 {
    void b(w0 value);

    void c(x_2 error);
}
