/*
 * Stand-in for the lefu scale SDK's discovered characteristic (the SDK is not served by any
 * registry): the platform characteristic with its UUID and property bits.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.ParcelUuid;

public final class BleCharacteristic {
    public final BluetoothGattCharacteristic characteristic;
    public final ParcelUuid uuid;
    public final int properties;

    public BleCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
        this.uuid = new ParcelUuid(characteristic.getUuid());
        this.properties = characteristic.getProperties();
    }

    @Override
    public String toString() {
        return uuid.toString();
    }
}
