/*
 * Stand-in for the lefu scale SDK's BLE manager (the SDK is not served by any registry): the one
 * manager, made on first use through lazyInstance, holding the shared Bluetooth client.
 */
package unnamed;

public final class BleManager {
    public static final LazyValue lazyInstance = new LazyValue(new HelperFactory(5));

    public final BluetoothGatt2 client = ConnectionManager.client;
}
