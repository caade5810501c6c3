/*
 * Logs Socket.IO lifecycle events for the location service, with one instance per event kind: type
 * 0 connected, 1 disconnected, 2 connect error and any other value a generic error. It only logs
 * and changes no state.
 */
package app.channel;

import app.checks.NullChecks;

import app.collections.ArrayText;

import app.events.EmitterListener;

import android.util.Log;

import com.shipox.shipox_driver.ForegroundLocationService;

public final class SocketEventListener implements EmitterListener {
    public final int type;
    public final ForegroundLocationService service;

    public SocketEventListener(ForegroundLocationService service, int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void onEvent(Object[] data) {
        switch (type) {
            case 0:
                NullChecks.checkParameter("this$0", service);
                Log.d(service.TAG, "Socket connected");
                break;
            case 1:
                NullChecks.checkParameter("this$0", service);
                Log.d(service.TAG, "Socket disconnected");
                break;
            case 2:
                // The error branches print the event arguments through contentToString and skip
                // the null check that types 0 and 1 perform.
                Log.d(service.TAG, "Socket connect error: " + ArrayText.contentToString(data));
                break;
            default:
                Log.d(service.TAG, "Socket error: " + ArrayText.contentToString(data));
                break;
        }
    }
}
