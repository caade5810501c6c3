/*
 * Shared state for all players: the context FocusOwner reads, a main-looper handler for position
 * updates, and the list each GlobalEventsHolder joins on construction.
 */
package app.dispatch;

import app.audio.GlobalEventsHolder;
import app.common.EventEmitter;
import app.plugins.UpdateRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The audio plugin: its players, their events' main-looper handler, the global emitter. */
public final class AudioController {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write so UpdateRunnable can iterate while players are added.
     */
    public final List<GlobalEventsHolder> players = new CopyOnWriteArrayList<>();
    public UpdateRunnable pendingRunnable = new UpdateRunnable(this);
    public EventEmitter globalEvents = new EventEmitter();

    public AudioController(Context context) {
        this.context = context;
    }
}
