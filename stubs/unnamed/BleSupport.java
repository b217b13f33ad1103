/*
 * Stand-in for the lefu scale SDK's capability check (the SDK is not served by any registry):
 * whether this device has a Bluetooth adapter.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

public abstract class BleSupport {
    public static boolean isAvailable() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }
}
