/*
 * Wraps a FocusAction so that it is run from Android's audio focus callback; the focus owner is
 * held only so that it can be null-checked on each call.
 */
package app.audio;

import app.checks.NullChecks;

import app.support.FocusOwner;

import android.media.AudioManager;

/**
 * Both types behave the same. Only a focus change of AUDIOFOCUS_GAIN runs the action. Every
 * other focus change is ignored.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Any int is accepted; 0 takes the first case and every other value the default, and the two
     * cases run the same code.
     */
    public final int type;
    public final FocusAction action;
    public final FocusOwner player;

    public FocusChangeListener(FocusOwner player, FocusAction action, int type) {
        this.type = type;
        this.player = player;
        this.action = action;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.type) {
            case 0:
                // The owner is checked on every callback before focusChange is tested, so the
                // check also runs for changes that are then ignored.
                NullChecks.checkParameter("this$0", player);
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    action.invoke();
                    return;
                }
                return;
            default:
                NullChecks.checkParameter("this$0", player);
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
