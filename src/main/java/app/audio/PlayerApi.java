package app.audio;

import app.config.AudioContextConfig;

import app.dispatch.AudioSource;

/**
 * Common player surface. getDuration and getCurrentPosition return Integer, so callers must allow
 * for null.
 */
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
    void seekTo(int i);
    void setVolume(float f, float f2);
    void setRate(float f);
    void setLooping(boolean z);
    void prepare();
    void setSource(AudioSource source);
    void setContext(AudioContextConfig context);
}
