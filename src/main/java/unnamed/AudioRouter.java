/*
 * Routes audio to a selected device: holds the audio manager, the device callback and the
 * broadcast registration that PluginController.release tears down.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class AudioRouter extends BroadcastReceiver {
    public final Context context;
    public final AudioManager audioManager;
    public DeviceCallback deviceCallback;
    public AudioDeviceInfo selectedDevice;
    public boolean active;
    public boolean receiverRegistered;

    public AudioRouter(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Stops sending audio to the selected device; the speakerphone goes off. */
    public void stopRouting() {
        if (active) {
            audioManager.setSpeakerphoneOn(false);
        }
        active = false;
    }

    /** An SCO disconnect while routing stops the routing. */
    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
        if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
            stopRouting();
        }
    }
}
