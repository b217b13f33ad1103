/*
 * Tells the audio role of a PluginController about its session: kind 0 of audio focus changes,
 * kind 1 of Bluetooth SCO state changes. Each event is logged with the new value.
 */
package unnamed;

import android.util.Log;

public final class AudioCallbacks {
    public final PluginController owner;
    public final int kind;

    public AudioCallbacks(PluginController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onEvent(int value) {
        Log.i("AudioSession", (kind == 0 ? "focus change " : "sco state ") + value);
    }
}
