// Stand-in for mobile_scanner's NoCamera.
package app.scanner;

public final class NoCameraException extends Exception {
}
