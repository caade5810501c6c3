/*
 * Tests GlobalEventsHolder against Robolectric's shadow media player and audio manager. Every
 * player comes from one helper that records each emitted event into sent; events() runs due
 * main-looper work before listing event names, since listener callbacks and position updates
 * arrive through the looper. The shadow holds a 1000 ms file at URL, so preparation, completion
 * and seeks behave as on a device.
 */
package app.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.channels.EventSink;
import app.dispatch.AudioController;
import app.dispatch.AudioSource;
import app.dispatch.PlaybackMode;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import java.time.Duration;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GlobalEventsHolderTest {
    static final String URL = "http://127.0.0.1/a.mp3";
    final List<Map> sent = new ArrayList<>();
    final Context ctx = RuntimeEnvironment.getApplication();
    AudioController controller;

    @Before
    public void setUp() {
        // 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = new AudioController(ctx);
    }

    /**
     * The sink is attached before setSource so onPrepared is caught, and a seek here precedes
     * preparation, so it lands in pendingSeek; play asks for focus, which the shadow grants unless
     * told otherwise.
     */
    GlobalEventsHolder player(PlaybackMode mode, int seek, boolean play) {
        GlobalEventsHolder h = new GlobalEventsHolder(controller);
        h.events.onListen(null, new EventSink() {
            public void success(Object e) { sent.add((Map) e); }
            public void error(String c, String m, Object d) {}
        });
        h.playbackMode = mode;
        h.setSource(new AudioSource(URL));
        if (seek >= 0) h.seek(seek);
        if (play) h.play();
        return h;
    }

    ShadowMediaPlayer mp(GlobalEventsHolder h) {
        return shadowOf(((MediaPlayerApi) h.playerApi).mediaPlayer);
    }

    List<Object> events() {
        // idle runs only work due now, so the 200 ms position repeat stays queued.
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> names = new ArrayList<>();
        for (Map m : sent) names.add(m.get("event"));
        return names;
    }

    AudioManager.OnAudioFocusChangeListener focus() {
        return shadowOf(ctx.getSystemService(AudioManager.class)).getLastAudioFocusRequest()
                .audioFocusRequest.getOnAudioFocusChangeListener();
    }

    @Test
    public void playsUrlWhenPreparedAfterFocus() {
        // Focus is granted at once, but nothing plays until the looper delivers preparation.
        GlobalEventsHolder h = player(PlaybackMode.RELEASE, -1, true);
        assertTrue(focus() instanceof FocusChangeListener);
        assertFalse(h.prepared);
        List<Object> names = events();
        assertTrue(h.prepared);
        assertTrue(h.playerApi.isPlaying());
        assertEquals(true, sent.get(0).get("value"));
        // A single position update, as its 200 ms repeat has not come due.
        assertEquals(List.of("audio.onPrepared", "audio.onCurrentPosition"), names);
    }

    @Test
    public void completionFinishesOutsideLoop() {
        GlobalEventsHolder stop = player(PlaybackMode.STOP, -1, true);
        GlobalEventsHolder release = player(PlaybackMode.RELEASE, -1, true);
        ShadowMediaPlayer released = mp(release);
        events();
        // 1100 ms passes the 1000 ms end, completing both playing players.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(State.PAUSED, mp(stop).getState());
        assertEquals(0, mp(stop).getCurrentPositionRaw());
        assertNull(release.playerApi);
        assertEquals(State.END, released.getState());
        GlobalEventsHolder loop = player(PlaybackMode.LOOP, -1, false);
        events();
        sent.clear();
        mp(loop).invokeCompletionListener();
        assertEquals(State.PLAYBACK_COMPLETED, mp(loop).getState());
        // LOOP leaves the player in its completed state, yet the event is still sent.
        assertEquals(List.of("audio.onComplete"), events());
    }

    @Test
    public void pendingSeekAppliedWhenPrepared() {
        GlobalEventsHolder paused = player(PlaybackMode.STOP, 300, false);
        // The seek stored before preparation runs once prepared, so seek-complete follows
        // onPrepared and the position reads 300.
        assertEquals(List.of("audio.onPrepared", "audio.onSeekComplete"), events());
        assertEquals(300, mp(paused).getCurrentPositionRaw());
        sent.clear();
        GlobalEventsHolder playing = player(PlaybackMode.STOP, 300, true);
        assertTrue(events().contains("audio.onSeekComplete"));
        assertTrue(playing.playerApi.isPlaying());
        assertEquals(300, mp(playing).getCurrentPositionRaw());
    }

    @Test
    public void laterFocusGainPlays() {
        // A refused first request means play() starts nothing; playback rests on the listener.
        shadowOf(ctx.getSystemService(AudioManager.class)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        GlobalEventsHolder h = player(PlaybackMode.RELEASE, -1, true);
        events();
        // Loss clears playWhenReady; the gain after it starts the player, prepared by the idle
        // above.
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(h.playWhenReady);
        focus().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(h.playerApi.isPlaying());
    }

    @Test
    public void eventsGoToSinkOrAreDropped() {
        GlobalEventsHolder h = player(PlaybackMode.RELEASE, -1, false);
        events();
        assertEquals(Map.of("event", "audio.onPrepared", "value", true), sent.get(0));
        h.events.onCancel(null);
        // After onCancel the sink is null, so this seek-complete event is dropped and only
        // onPrepared remains.
        mp(h).invokeSeekCompleteListener();
        assertEquals(1, events().size());
    }
}
