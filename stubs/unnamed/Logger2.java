/*
 * Stand-in for the lefu scale SDK's logger (the SDK is not served by any registry): writes SDK
 * log lines to logcat; dispatchJoined also hands a prefixed line to the plugin's log channel.
 */
package unnamed;

import android.util.Log;

public abstract class Logger2 {
    public static final String TAG = "PPBluetoothKit";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Sends prefix followed by value to the logger holder, for example "不支持的设备类型-PeripheralEgg". */
    public static void dispatchJoined(String prefix, Object value, TaggedHolder logger) {
        logger.dispatchAsync(prefix + value);
    }
}
