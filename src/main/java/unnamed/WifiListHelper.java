/*
 * The Wi-Fi list reply under the name MetricsEventListener calls it by: DeviceCommands.sendWifiList.
 */
package unnamed;

import java.util.List;

public final class WifiListHelper {
    public static void sendWifiList(List list, MethodResult result) {
        DeviceCommands.sendWifiList(list, result);
    }
}
