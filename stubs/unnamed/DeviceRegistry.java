/*
 * Stand-in for the lefu scale SDK's lookup of the Ice device session under the name NotifyHandler
 * uses; it is BleDevice.getInstance.
 */
package unnamed;

public final class DeviceRegistry {
    private DeviceRegistry() {
    }

    public static BleDevice currentDevice() {
        return BleDevice.getInstance();
    }
}
