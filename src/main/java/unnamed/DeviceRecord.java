/*
 * The live GATT of a ring connection paired with the health-alert archive it was opened for;
 * RingBridge.activeSession holds the current one and alerts are accepted only while it is.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class DeviceRecord {
    public final BluetoothGatt gatt;
    public final String archiveId;

    public DeviceRecord(BluetoothGatt gatt, String archiveId) {
        this.gatt = gatt;
        this.archiveId = archiveId;
    }
}
