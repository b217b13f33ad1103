/*
 * Keeps the response that search events are relayed to while a scale search runs.
 */
package unnamed;

import com.lefu.bluetooth.library.search.response.BluetoothSearchResponse;

public final class ScanResultHolder {
    public BluetoothSearchResponse searchResponse;
}
