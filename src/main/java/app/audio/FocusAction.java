package app.audio;

/** Runs when audio focus is granted. */
public interface FocusAction {
    void invoke();
}
