package app.audio;

import app.config.AudioContextConfig;
import app.dispatch.AudioSource;

import android.media.MediaPlayer;

/** PlayerApi over an android MediaPlayer whose listeners report to the holder. */
public final class MediaPlayerApi implements PlayerApi {
    public final GlobalEventsHolder owner;
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public MediaPlayerApi(GlobalEventsHolder owner) {
        this.owner = owner;
        mediaPlayer.setOnPreparedListener(new PreparedListener(owner));
        mediaPlayer.setOnCompletionListener(new CompletionListener(owner));
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(owner));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(owner));
        setContext(owner.config);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public boolean isPrepared() {
        return owner.prepared;
    }

    @Override
    public Integer getDuration() {
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? null : duration;
    }

    @Override
    public Integer getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void seekTo(int i) {
        mediaPlayer.seekTo(i);
    }

    @Override
    public void setVolume(float f, float f2) {
        mediaPlayer.setVolume(f, f2);
    }

    @Override
    public void setRate(float f) {
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(f));
    }

    @Override
    public void setLooping(boolean z) {
        mediaPlayer.setLooping(z);
    }

    /** Asynchronous, as a URL may be remote; PreparedListener follows. */
    @Override
    public void prepare() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setSource(AudioSource source) {
        source.setOn(mediaPlayer);
    }

    @Override
    public void setContext(AudioContextConfig context) {
        mediaPlayer.setAudioAttributes(context.attributes());
    }
}
