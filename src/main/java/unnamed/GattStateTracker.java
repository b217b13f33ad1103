/*
 * The GATT and connection generation whose MTU negotiation is awaited; the first matching
 * completion clears gatt, so a late or repeated one is ignored.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class GattStateTracker {
    public BluetoothGatt gatt;
    public long generation;
}
