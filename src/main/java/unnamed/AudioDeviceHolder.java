/*
 * Wraps one AudioDeviceInfo as an AudioDevice, exposed through a public final field.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceHolder implements AudioDevice {
    public final AudioDeviceInfo deviceInfo;

    public AudioDeviceHolder(AudioDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
