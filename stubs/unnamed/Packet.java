/*
 * Stand-in for the lefu scale SDK's GATT profile (the SDK is not served by any registry): the
 * services a connect discovered, in the order the platform lists them.
 */
package unnamed;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

public final class Packet {
    public final ArrayList services = new ArrayList();

    public Packet(List<BluetoothGattService> gattServices) {
        if (gattServices != null) {
            for (BluetoothGattService service : gattServices) {
                services.add(new BleService(service));
            }
        }
    }

    public List getServices() {
        return services;
    }

    @Override
    public String toString() {
        return "BleGattProfile" + services;
    }
}
