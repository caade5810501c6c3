package app.audio;

import app.checks.NullChecks;

import app.support.FocusOwner;

import android.media.AudioManager;

/**
 * Both types behave the same. Only a focus change of 1, audio focus gain, runs the action. Every
 * other focus change is ignored.
 */
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final int type;
    public final FocusAction dispatcher;
    public final FocusOwner player;

    public FocusChangeListener(FocusOwner player, FocusAction action, int i) {
        this.type = i;
        this.player = player;
        this.dispatcher = action;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (this.type) {
            case 0:
                NullChecks.checkParameter("this$0", player);
                if (i == 1) {
                    dispatcher.invoke();
                    return;
                }
                return;
            default:
                NullChecks.checkParameter("this$0", player);
                if (i == 1) {
                    dispatcher.invoke();
                    return;
                }
                return;
        }
    }
}
