// Stand-in for mobile_scanner's BarcodeHandler: the event sink the engine hands in.
package io.sentry.internal.debugmeta;

import app.channels.EventSink;

public final class c_2 {
    public Object L;

    public void onListen(Object arguments, EventSink sink) {
        L = sink;
    }

    public void onCancel(Object arguments) {
        L = null;
    }
}
