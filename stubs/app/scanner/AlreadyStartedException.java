// Stand-in for mobile_scanner's AlreadyStarted.
package app.scanner;

public final class AlreadyStartedException extends Exception {
}
