package app.audio;

import app.common.EventEmitter;
import app.config.AudioContextConfig;
import app.dispatch.AudioController;
import app.dispatch.AudioSource;
import app.dispatch.PlaybackMode;
import app.support.FocusOwner;

/** One player: state and event emitter around a MediaPlayerApi. */
public final class GlobalEventsHolder {
    public final AudioController dispatcher;
    public final EventEmitter events = new EventEmitter();
    public final AudioContextConfig config = new AudioContextConfig();
    public final FocusOwner focusOwner;
    public PlaybackMode playbackMode = PlaybackMode.RELEASE;
    public PlayerApi playerApi;
    public boolean playWhenReady;
    public boolean prepared;
    /** Position to seek to once prepared; -1 none. */
    public int pendingSeek = -1;

    public GlobalEventsHolder(AudioController dispatcher) {
        this.dispatcher = dispatcher;
        this.focusOwner = new FocusOwner(dispatcher.context, config);
        dispatcher.players.add(this);
    }

    public void setPrepared(boolean value) {
        prepared = value;
    }

    /** Loads the source into the player (created if none) and prepares it. */
    public void setSource(AudioSource value) {
        pendingSeek = -1;
        setPrepared(false);
        if (playerApi == null) {
            playerApi = new MediaPlayerApi(this);
        } else {
            playerApi.reset();
        }
        playerApi.setSource(value);
        playerApi.setLooping(playbackMode == PlaybackMode.LOOP);
        playerApi.prepare();
    }

    public void play() {
        focusOwner.request(this::startPlaying);
    }

    /** The focus action: play when ready, a prepared player at once. */
    void startPlaying() {
        playWhenReady = true;
        if (prepared) {
            playerApi.start();
            if (dispatcher.pendingRunnable != null) {
                dispatcher.handler.post(dispatcher.pendingRunnable);
            }
        }
    }

    public void seek(int position) {
        if (prepared) {
            playerApi.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    /** After completion or stop: LOOP leaves the player, STOP pauses it at 0, RELEASE releases it. */
    public void finishPlayback() {
        if (playbackMode == PlaybackMode.LOOP || playerApi == null) {
            return;
        }
        playWhenReady = false;
        if (playbackMode == PlaybackMode.STOP) {
            playerApi.pause();
            playerApi.seekTo(0);
            return;
        }
        setPrepared(false);
        playerApi.stop();
        playerApi.release();
        playerApi = null;
    }
}
