package app.dispatch;

import android.media.MediaPlayer;

import java.io.IOException;

/** A URL source (remote or file) that becomes a MediaPlayer's data source. */
public final class AudioSource {
    public final String url;

    public AudioSource(String url) {
        this.url = url;
    }

    public void setOn(MediaPlayer mediaPlayer) {
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
