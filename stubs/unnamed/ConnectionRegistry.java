/*
 * Stand-in for the lefu scale SDK's registry of the shared Bluetooth client under the name
 * OtaManager reads it by: ConnectionManager.client.
 */
package unnamed;

public final class ConnectionRegistry {
    public static final BluetoothGatt2 instance = ConnectionManager.client;

    private ConnectionRegistry() {
    }
}
