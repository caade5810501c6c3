package app.plugins;

import app.audio.GlobalEventsHolder;
import app.audio.PlayerApi;
import app.collections.MapUtils;
import app.dispatch.AudioController;
import app.values.KeyValue;

/** Emits each playing player's position, then runs again after a short delay while any plays. */
public final class UpdateRunnable implements Runnable {
    public final AudioController controller;

    public UpdateRunnable(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // One chain only, however often it was posted.
        controller.handler.removeCallbacks(this);
        boolean playing = false;
        for (GlobalEventsHolder player : controller.players) {
            PlayerApi api = player.playerApi;
            if (api != null && api.isPlaying()) {
                playing = true;
                player.events.emit("audio.onCurrentPosition", MapUtils.mapOf(new KeyValue("value", api.getCurrentPosition())));
            }
        }
        if (playing) {
            controller.handler.postDelayed(this, 200);
        }
    }
}
