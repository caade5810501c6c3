package app.dispatch;

/** What a player does when its source completes: release it, loop it, or stop it at the start. */
public enum PlaybackMode {
    RELEASE,
    LOOP,
    STOP
}
