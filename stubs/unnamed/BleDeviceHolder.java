/*
 * Stand-in for the lefu scale SDK's lookup of the Ice device session under the name
 * BleServiceCallback uses; it is BleDevice.getInstance.
 */
package unnamed;

public final class BleDeviceHolder {
    private BleDeviceHolder() {
    }

    public static BleDevice get() {
        return BleDevice.getInstance();
    }
}
