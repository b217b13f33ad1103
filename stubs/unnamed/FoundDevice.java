/*
 * Stand-in for the lefu scale SDK's search result (the SDK is not served by any registry): a device
 * a scan found, its signal strength and its raw advertisement.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

public final class FoundDevice {
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;

    public FoundDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    @Override
    public String toString() {
        return "FoundDevice(" + device.getAddress() + ", rssi=" + rssi + ")";
    }
}
