/*
 * Watches audio devices being added and removed while an audio router is active; a removed
 * selected device is forgotten.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class DeviceCallback extends AudioDeviceCallback {
    public final AudioRouter router;

    public DeviceCallback(AudioRouter router) {
        this.router = router;
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        for (AudioDeviceInfo device : removedDevices) {
            if (router.selectedDevice != null && router.selectedDevice.getId() == device.getId()) {
                router.selectedDevice = null;
            }
        }
    }
}
