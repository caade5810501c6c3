package app.channel;

import app.checks.NullChecks;

import app.collections.ArrayText;

import app.events.EmitterListener;

import android.util.Log;

import com.shipox.shipox_driver.ForegroundLocationService;

/**
 * One class serves four socket events, chosen by type: 0 is connect, 1 disconnect, 2 connect
 * error, and any other value a generic error. It only logs and never changes service state.
 */
public final class SocketEventListener implements EmitterListener {
    public final int type;
    public final ForegroundLocationService context;

    public SocketEventListener(ForegroundLocationService service, int i) {
        this.type = i;
        this.context = service;
    }

    @Override
    public final void onEvent(Object[] data) {
        int i = this.type;
        ForegroundLocationService service = this.context;
        switch (i) {
            case 0:
                int reusedCopy = ForegroundLocationService.DEFAULT_FLAGS;
                NullChecks.checkParameter("this$0", service);
                Log.d(service.TAG, "Socket connected");
                break;
            case 1:
                int flags = ForegroundLocationService.DEFAULT_FLAGS;
                NullChecks.checkParameter("this$0", service);
                Log.d(service.TAG, "Socket disconnected");
                break;
            case 2:
                int flags2 = ForegroundLocationService.DEFAULT_FLAGS;
                // Both error events log the event arguments, so the cause appears in the log next
                // to the event kind.
                Log.d(service.TAG, "Socket connect error: " + ArrayText.contentToString((Object[]) data));
                break;
            default:
                int flags3 = ForegroundLocationService.DEFAULT_FLAGS;
                Log.d(service.TAG, "Socket error: " + ArrayText.contentToString((Object[]) data));
                break;
        }
    }
}
