/*
 * Forwards MediaPlayer's seek-completion callback by queueing a PlayerEventRunnable with code 1 on
 * the dispatcher's handler; it does not touch the player.
 */
package app.audio;

import app.dispatch.AudioController;

import app.dispatch.PlayerEventRunnable;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final GlobalEventsHolder player;

    public SeekCompleteListener(final GlobalEventsHolder player) {
        this.player = player;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        final GlobalEventsHolder globalEventsHolder = player;
        AudioController globalController = globalEventsHolder.dispatcher;
        // Posting defers the event to the handler's thread instead of running it inside the
        // callback.
        globalController.handler.post(new PlayerEventRunnable(globalEventsHolder, 1));
    }
}
