// Stand-in for mobile_scanner's CameraError.
package app.scanner;

public final class CameraErrorException extends Exception {
}
