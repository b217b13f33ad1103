/*
 * Stand-in for the lefu scale SDK's shared client holder (the SDK is not served by any registry):
 * the one Bluetooth client every scale session uses, and the device configurations the SDK was
 * given (DeviceConfigVo records, matched against scanned names and config ids).
 */
package unnamed;

import java.util.List;

public class ConnectionManager extends SdkConfig {
    public static final BluetoothGatt2 client = new BluetoothGatt2();
    public static List deviceConfigs;
}
