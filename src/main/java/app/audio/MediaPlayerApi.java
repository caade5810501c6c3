/*
 * Adapts an Android MediaPlayer to the PlayerApi calls GlobalEventsHolder makes, forwarding most
 * calls unchanged. The constructor wires four listeners that report back to the owning holder and
 * applies the holder's audio attributes before any source is loaded. Prepared state lives in the
 * holder, not here.
 */
package app.audio;

import app.config.AudioContextConfig;
import app.dispatch.AudioSource;

import android.media.MediaPlayer;

/** PlayerApi over an android MediaPlayer whose listeners report to the holder. */
public final class MediaPlayerApi implements PlayerApi {
    public final GlobalEventsHolder owner;
    /**
     * Once release() runs this player is unusable; the holder then drops the wrapper and builds a
     * new one on its next setSource.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public MediaPlayerApi(GlobalEventsHolder owner) {
        this.owner = owner;
        mediaPlayer.setOnPreparedListener(new PreparedListener(owner));
        mediaPlayer.setOnCompletionListener(new CompletionListener(owner));
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(owner));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(owner));
        setContext(owner.config);
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return owner.prepared;
    }

    public Integer getDuration() {
        int duration = mediaPlayer.getDuration();
        // MediaPlayer reports a negative duration when none is known, which becomes null rather
        // than, say, -1 ms.
        return duration < 0 ? null : duration;
    }

    public Integer getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void release() {
        mediaPlayer.release();
    }

    public void reset() {
        mediaPlayer.reset();
    }

    public void seekTo(int position) {
        mediaPlayer.seekTo(position);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void setRate(float rate) {
        // Only the speed changes; the other playback params are read back and kept. Rate 1.5 plays
        // half again as fast.
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(rate));
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    /** Asynchronous, as a URL may be remote. */
    public void prepare() {
        mediaPlayer.prepareAsync();
    }

    public void setSource(AudioSource source) {
        source.setOn(mediaPlayer);
    }

    public void setContext(AudioContextConfig context) {
        mediaPlayer.setAudioAttributes(context.attributes());
    }
}
