// Stand-in for mobile_scanner's device orientation listener: the sink orientations go to.
package app.scanner;

import app.channels.EventSink;

public final class CameraScanner {
    public EventSink eventSink;
}
