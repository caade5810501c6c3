package app.config;

import android.media.AudioAttributes;

/** Audio attributes shared by a player and its focus request. */
public final class AudioContextConfig {
    public int usage = AudioAttributes.USAGE_MEDIA;
    public int contentType = AudioAttributes.CONTENT_TYPE_MUSIC;

    public AudioAttributes attributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}
