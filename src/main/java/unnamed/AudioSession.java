/*
 * The audio state a PluginController changes while it records or plays: whether it is active,
 * the mode and speakerphone setting saved on activation, the focus request and its listener, and
 * the Bluetooth SCO devices in use. Focus and SCO changes go to the two callbacks.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import java.util.ArrayList;

public final class AudioSession {
    public final AudioManager audioManager;
    public final Handler handler;
    public final AudioCallbacks focusCallbacks;
    public final AudioCallbacks scoCallbacks;
    public final ArrayList scoDevices = new ArrayList();
    public boolean active;
    public int savedMode;
    public boolean savedSpeakerphone;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public AudioFocusRequest focusRequest;

    public AudioSession(Context context, Handler handler, AudioCallbacks focusCallbacks, AudioCallbacks scoCallbacks) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.handler = handler;
        this.focusCallbacks = focusCallbacks;
        this.scoCallbacks = scoCallbacks;
    }

    /** Gives up focus, through the stored request from API 26 on, and forgets the listener. */
    public void abandonFocus() {
        if (focusRequest != null) {
            AudioFocusHelper.abandon(audioManager, focusRequest);
        } else if (focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        focusRequest = null;
        focusListener = null;
    }

    public void setBluetoothSco(boolean on) {
        if (on) {
            audioManager.startBluetoothSco();
        } else {
            audioManager.stopBluetoothSco();
        }
        audioManager.setBluetoothScoOn(on);
        scoCallbacks.onEvent(on ? 1 : 0);
    }
}
