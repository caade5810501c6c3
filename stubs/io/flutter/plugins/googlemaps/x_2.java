// Stand-in for google_maps_flutter's FlutterError.
package io.flutter.plugins.googlemaps;

public final class x_2 extends RuntimeException {
    public final String a;
    public final Object b;

    public x_2(String code, String message, Object details) {
        super(message);
        a = code;
        b = details;
    }
}
