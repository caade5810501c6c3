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
        switch (kind) {
            case 0:
                player.events.emit("audio.onComplete", Collections.emptyMap());
                return;
            case 1:
                player.events.emit("audio.onSeekComplete", Collections.emptyMap());
                return;
            default:
                player.events.emit("audio.onPrepared", MapUtils.mapOf(new KeyValue("value", true)));
        }
    }
}
