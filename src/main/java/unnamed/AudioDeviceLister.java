/*
 * Lists the audio input devices the audio manager reports, in its order.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.Arrays;

public final class AudioDeviceLister {
    private AudioDeviceLister() {
    }

    /**
     * Returns a new list the caller may change; it is empty when the audio service is unavailable.
     */
    public static ArrayList listDevices(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return new ArrayList();
        }
        // GET_DEVICES_INPUTS leaves output devices out.
        AudioDeviceInfo[] devices = manager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        return new ArrayList(Arrays.asList(devices));
    }
}
