// Stand-in for mobile_scanner's method handler: the call waiting for its answer.
package app.scanner;

public final class ScannerHolder {
    public Object pendingResult;
}
