// Stand-in for google_maps_flutter's Pigeon codec; the in-process messenger passes values as they are.
package io.flutter.plugins.googlemaps;

public final class E_2 {
    public static final E_2 d = new E_2();
}
