/*
 * Stand-in for the lefu scale SDK's Bluetooth client under the name the sessions hold it by (the
 * SDK is not served by any registry); the work is SdkConfig's.
 */
package unnamed;

public class BluetoothGatt2 extends ConnectionManager {
    /** The shared client's status for the address: 2 connected, 0 not. */
    public static int getConnectState(String address) {
        return client.getConnectStatus(address);
    }
}
