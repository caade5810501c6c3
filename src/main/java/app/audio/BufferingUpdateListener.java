/*
 * Receives buffering progress from MediaPlayer but acts on none of it: the callback ignores the
 * percent and only checks that its holder is not null.
 */
package app.audio;

import app.checks.NullChecks;

import android.media.MediaPlayer;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    public final GlobalEventsHolder player;

    public BufferingUpdateListener(final GlobalEventsHolder player) {
        this.player = player;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        NullChecks.checkParameter("$wrappedPlayer", player);
    }
}
