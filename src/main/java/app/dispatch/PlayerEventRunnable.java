/*
 * Emits a player callback as a named event on that player's own emitter, so only that player's
 * listener sees it.
 */
package app.dispatch;

import app.audio.GlobalEventsHolder;
import app.collections.MapUtils;
import app.values.KeyValue;

import java.util.Collections;

/** Emits a player event on its emitter: 0 complete, 1 seek complete, 2 prepared. */
public final class PlayerEventRunnable implements Runnable {
    public final GlobalEventsHolder player;
    public final int kind;

    public PlayerEventRunnable(GlobalEventsHolder player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind but 0 or 1 gives audio.onPrepared; only kind 2 adds value true.
        player.events.emit(kind == 0 ? "audio.onComplete" : kind == 1 ? "audio.onSeekComplete" : "audio.onPrepared",
                kind == 2 ? MapUtils.mapOf(new KeyValue("value", true)) : Collections.emptyMap());
    }
}
