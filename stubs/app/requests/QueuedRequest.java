// Stand-in for sqflite's DatabaseWorker: a looper thread, its last task and its idle callback.
package app.requests;

import android.os.Handler;

public final class QueuedRequest {
    public final Handler handler;
    public RequestSnapshot snapshot;
    public Runnable afterApply;

    public QueuedRequest(Handler handler) {
        this.handler = handler;
    }
}
