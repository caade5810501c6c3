package app.audio;

import app.dispatch.AudioController;

import app.dispatch.PlaybackMode;

import app.dispatch.PlayerEventRunnable;

import android.media.MediaPlayer;

/**
 * Outside LOOP mode, completion finishes playback. In LOOP mode the player is left as is. The
 * completion event is posted in both modes.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GlobalEventsHolder player;
    public CompletionListener(final GlobalEventsHolder player2) {
        player = player2;
    }
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        final GlobalEventsHolder globalEventsHolder = player;
        PlaybackMode playerMode2 = globalEventsHolder.playbackMode;
        PlaybackMode playerMode3 = PlaybackMode.LOOP;
        if (playerMode2 != playerMode3) {
            globalEventsHolder.finishPlayback();
        }
        final AudioController globalController = globalEventsHolder.dispatcher;
        globalController.getClass();
        globalController.handler.post(new PlayerEventRunnable(globalEventsHolder, 0));
    }
}
