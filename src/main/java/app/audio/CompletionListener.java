/*
 * Reacts to MediaPlayer finishing a source by ending playback through the shared holder, unless it
 * is in LOOP mode, and then queueing a PlayerEventRunnable with code 0 on the dispatcher's
 * handler.
 */
package app.audio;

import app.dispatch.AudioController;

import app.dispatch.PlaybackMode;

import app.dispatch.PlayerEventRunnable;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final GlobalEventsHolder player;
    public CompletionListener(final GlobalEventsHolder player) {
        this.player = player;
    }
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        final GlobalEventsHolder globalEventsHolder = player;
        // In LOOP mode finishPlayback is skipped, but the event below is still posted in both
        // cases.
        if (globalEventsHolder.playbackMode != PlaybackMode.LOOP) {
            globalEventsHolder.finishPlayback();
        }
        final AudioController globalController = globalEventsHolder.dispatcher;
        globalController.handler.post(new PlayerEventRunnable(globalEventsHolder, 0));
    }
}
