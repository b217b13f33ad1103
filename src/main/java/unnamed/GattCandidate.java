/*
 * A GATT client opened for a scanned ring before the host chose it, tagged with the selection token
 * the host gets back; connectRing adopts it only for the same token and client.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class GattCandidate {
    public final String token;
    public final BluetoothGatt gatt;

    public GattCandidate(String token, BluetoothGatt gatt) {
        this.token = token;
        this.gatt = gatt;
    }
}
