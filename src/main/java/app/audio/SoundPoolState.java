/*
 * Pairs one SoundPool with two synchronized, insertion-ordered maps for sound IDs and stream IDs;
 * the maps are raw-typed, so callers must cast their entries.
 */
package app.audio;

import android.media.SoundPool;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundPoolState {
    public final SoundPool soundPool;
    public final Map soundIdsByUrl;
    public final Map streamIdsByPlayer;

    public SoundPoolState(SoundPool soundPool) {
        this.soundPool = soundPool;
        soundIdsByUrl = Collections.synchronizedMap(new LinkedHashMap());
        streamIdsByPlayer = Collections.synchronizedMap(new LinkedHashMap());
    }
}
