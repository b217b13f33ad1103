/*
 * Session callback that answers a MethodResult. Kinds 3 to 5 pass updated key lists on through
 * DeviceCommands.reply. Kinds 0 to 2 reply with a single-entry map under "wifiMac". Any other kind
 * ignores both events.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class WifiMacCallback extends SessionCallbacks {
    public final int kind;
    public final MethodResult callback;

    /**
     * The list argument is not stored.
     */
    public WifiMacCallback(int i, MethodResult callback, PendingList ignored) {
        kind = i;
        this.callback = callback;
    }

    @Override
    public void onKeysUpdated(ArrayList keys) {
        switch (kind) {
            case 3:
                DeviceCommands.reply(keys, callback);
                break;
            case 4:
                DeviceCommands.reply(keys, callback);
                break;
            case 5:
                DeviceCommands.reply(keys, callback);
                break;
        }
    }

    @Override
    public void onWarning(String mac) {
        switch (kind) {
            case 0:
                // The map cannot be changed and holds only the mac string given to onWarning,
                // which singletonMap accepts even when it is null.
                Map map = Collections.singletonMap("wifiMac", mac);
                map.getClass();
                callback.success(map);
                break;
            case 1:
                Map map2 = Collections.singletonMap("wifiMac", mac);
                map2.getClass();
                callback.success(map2);
                break;
            case 2:
                Map map3 = Collections.singletonMap("wifiMac", mac);
                map3.getClass();
                callback.success(map3);
                break;
        }
    }

    /**
     * Same as the other constructor, with the arguments in a different order.
     */
    public WifiMacCallback(MethodResult callback, int i) {
        kind = i;
        this.callback = callback;
    }
}
