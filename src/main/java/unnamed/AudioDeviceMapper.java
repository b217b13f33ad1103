/*
 * Describes an audio device to the Flutter side, and gives a key that stays the same for one
 * physical device when its id changes after reconnection.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AudioDeviceMapper {
    private AudioDeviceMapper() {
    }

    /** The device's id as text and a label made of its product name and type. */
    public static Map toMap(AudioDeviceInfo info) {
        LinkedHashMap map = new LinkedHashMap();
        map.put("id", String.valueOf(info.getId()));
        map.put("label", info.getProductName() + " (" + info.getType() + ")");
        return map;
    }

    /** Type, address and product name, which together name one physical device. */
    public static String deviceKey(AudioDeviceInfo info) {
        return info.getType() + ":" + info.getAddress() + ":" + info.getProductName();
    }
}
