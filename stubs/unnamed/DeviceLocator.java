/*
 * Stand-in for the lefu scale SDK's lookup of the Ice device session under the name DeviceCommands
 * uses; it is BleDevice.getInstance.
 */
package unnamed;

public final class DeviceLocator {
    private DeviceLocator() {
    }

    public static BleDevice getInstance() {
        return BleDevice.getInstance();
    }
}
