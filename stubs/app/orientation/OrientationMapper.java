// Stand-in for mobile_scanner's orientation serializer.
package app.orientation;

import app.platform.DeviceOrientation;

public final class OrientationMapper {
    private OrientationMapper() {}

    public static String toValue(DeviceOrientation orientation) {
        return orientation.name();
    }
}
