/*
 * A running Bluetooth device search; the search callbacks post their events to its handler as
 * messages 17 (stopped), 18 (device found) and 19 (failed).
 */
package unnamed;

import android.os.Handler;

public final class BleSearcher {
    public final Handler handler;

    public BleSearcher(Handler handler) {
        this.handler = handler;
    }
}
