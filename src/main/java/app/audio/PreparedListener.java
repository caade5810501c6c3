/*
 * Handles MediaPlayer's prepared callback for the shared holder. It marks the holder prepared and
 * queues a PlayerEventRunnable with code 2 on the dispatcher's handler. If playWhenReady is set,
 * it starts the PlayerApi and reposts the controller's pending UpdateRunnable.
 */
package app.audio;

import app.dispatch.AudioController;

import app.dispatch.PlayerEventRunnable;

import app.plugins.UpdateRunnable;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final GlobalEventsHolder player;

    public PreparedListener(final GlobalEventsHolder player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        final GlobalEventsHolder globalEventsHolder = player;
        // Runs before the post so that the queued event, which runs later on the handler, finds
        // the holder already prepared.
        globalEventsHolder.setPrepared(true);
        final AudioController globalController = globalEventsHolder.dispatcher;
        globalController.handler.post(new PlayerEventRunnable(globalEventsHolder, 2));
        if (globalEventsHolder.playWhenReady) {
            PlayerApi playerApi = globalEventsHolder.playerApi;
            // playerApi may be null; start and seek are then skipped without error.
            if (playerApi != null) {
                playerApi.start();
            }
            UpdateRunnable pendingRunnable = globalController.pendingRunnable;
            // The pending runnable is reposted only when playback starts here, not on every
            // prepare.
            if (pendingRunnable != null) {
                globalController.handler.post(pendingRunnable);
            }
        }
        // A negative pendingSeek means no seek is pending. The seek is applied also when playback
        // has just started above, so that it does not play from the beginning.
        if (globalEventsHolder.pendingSeek >= 0) {
            PlayerApi playerApi = globalEventsHolder.playerApi;
            if (playerApi != null) {
                playerApi.seekTo(globalEventsHolder.pendingSeek);
            }
        }
    }
}
