/*
 * Stand-in for the lefu scale SDK's device-information listener (the SDK is not served by any
 * registry): given the device record once its information characteristics were read.
 */
package unnamed;

public interface DeviceInfoListener {
    void onDeviceInfoRead(DeviceInfo device);

    /** onDeviceInfoRead under the name DeviceInfoResponse calls it by. */
    default void onDeviceInfo(DeviceInfo device) {
        onDeviceInfoRead(device);
    }
}
