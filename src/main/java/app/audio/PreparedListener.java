package app.audio;

import app.dispatch.AudioController;

import app.dispatch.PlayerEventRunnable;

import app.plugins.UpdateRunnable;

import android.media.MediaPlayer;
import android.os.Handler;

/**
 * Marks the player prepared and posts the prepared event before starting playback. Listeners
 * therefore see that event before any started state.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final GlobalEventsHolder player;

    public PreparedListener(final GlobalEventsHolder player2) {
        player = player2;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        final GlobalEventsHolder globalEventsHolder = player;
        PlayerApi playerApi;
        globalEventsHolder.setPrepared(true);
        final AudioController globalController = globalEventsHolder.dispatcher;
        globalController.getClass();
        globalController.handler.post(new PlayerEventRunnable(globalEventsHolder, 2));
        // Playback starts only if it was requested while preparing. The pending runnable is posted
        // after start.
        if (globalEventsHolder.playWhenReady) {
            playerApi = globalEventsHolder.playerApi;
            if (playerApi != null) {
                playerApi.start();
            }
            Handler handler = globalController.handler;
            UpdateRunnable activityKey = globalController.pendingRunnable;
            if (activityKey != null) {
                handler.post(activityKey);
            }
        }
        // A negative pendingSeek means no seek is pending. The seek is applied also when playback
        // has just started above, so that it does not play from the beginning.
        if (globalEventsHolder.pendingSeek >= 0) {
            PlayerApi playerApi2 = globalEventsHolder.playerApi;
            if (playerApi2 != null) {
                playerApi2.seekTo(globalEventsHolder.pendingSeek);
            }
        }
    }
}
