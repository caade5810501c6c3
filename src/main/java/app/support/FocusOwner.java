/*
 * Asks the AudioManager for full focus with the player's own attributes, through AudioFocusRequest
 * from API 26 and the stream-based call below it. The action runs at once only on a granted reply;
 * in either path a FocusChangeListener built with the action is registered for later focus
 * changes.
 */
package app.support;

import app.audio.FocusAction;
import app.audio.FocusChangeListener;
import app.config.AudioContextConfig;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/** Requests audio focus; the action runs when granted, again on each later gain. */
public final class FocusOwner {
    public final AudioManager audioManager;
    public final AudioContextConfig config;

    public FocusOwner(Context context, AudioContextConfig config) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.config = config;
    }

    public void request(FocusAction action) {
        int result;
        if (Build.VERSION.SDK_INT >= 26) {
            result = audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(config.attributes())
                    .setOnAudioFocusChangeListener(new FocusChangeListener(this, action, 1))
                    .build());
        } else {
            result = audioManager.requestAudioFocus(new FocusChangeListener(this, action, 0),
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // A failed or delayed reply runs nothing here; playback then waits for the listener.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            action.invoke();
        }
    }
}
