/*
 * Stand-in for the lefu scale SDK's Forre session (the SDK is not served by any registry): a
 * ScaleSyncDelegate made once through protocolConfig.
 */
package unnamed;

import java.util.ArrayList;

public final class BleController extends ScaleSyncDelegate {
    public static final LazyValue protocolConfig = new LazyValue(new HelperFactory(4));

    public static BleController getInstance() {
        return (BleController) protocolConfig.getValue();
    }

    @Override
    public void initDeviceHelper() {
        scaleHelper = HistorySyncHandlerHolder.getInstance();
    }

    /** Sends the session's opening packets again. */
    public void reconnect(ArrayList packets, ResultCallback2 callback) {
        sendPackets(packets, callback);
    }
}
