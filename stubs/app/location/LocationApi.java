// Stand-in for Play services' LocationServices init options under its renamed name.
package app.location;

public final class LocationApi {
    public static final int initFlag = 0;
}
