/*
 * Describes a playback backend: source and context setup, prepare, transport controls, volume,
 * rate and looping, and state queries. Duration and position are boxed Integers, so they may be
 * null.
 */
package app.audio;

import app.config.AudioContextConfig;

import app.dispatch.AudioSource;

public interface PlayerApi {
    boolean isPlaying();
    boolean isPrepared();
    Integer getDuration();
    Integer getCurrentPosition();
    void start();
    void pause();
    void stop();
    void release();
    void reset();
    void seekTo(int position);
    void setVolume(float leftVolume, float rightVolume);
    void setRate(float rate);
    void setLooping(boolean looping);
    void prepare();
    void setSource(AudioSource source);
    void setContext(AudioContextConfig context);
}
