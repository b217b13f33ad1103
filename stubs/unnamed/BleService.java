/*
 * Stand-in for the lefu scale SDK's discovered service (the SDK is not served by any registry): its
 * UUID and its characteristics.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;

public final class BleService {
    public final ParcelUuid uuid;
    public final ArrayList characteristics = new ArrayList();

    public BleService(BluetoothGattService service) {
        this.uuid = new ParcelUuid(service.getUuid());
        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
            characteristics.add(new BleCharacteristic(characteristic));
        }
    }

    public List getCharacteristics() {
        return characteristics;
    }

    @Override
    public String toString() {
        return "Service{" + uuid + characteristics + "}";
    }
}
