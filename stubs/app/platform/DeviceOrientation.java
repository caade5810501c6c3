// Stand-in for Flutter's DeviceOrientation.
package app.platform;

public enum DeviceOrientation {
    PORTRAIT_UP, PORTRAIT_DOWN, LANDSCAPE_LEFT, LANDSCAPE_RIGHT
}
