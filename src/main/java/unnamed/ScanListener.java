/*
 * Callbacks for scan and connection lifecycle events, plus the list of devices found.
 */
package unnamed;

import java.util.ArrayList;

public interface ScanListener {
    void onStart();
    void onStop();
    void onCancel();
    void onPause();
    void onResume();
    void onFinish();
    void onConnecting();
    void onDisconnect();
    void onDevicesFound(ArrayList devices);
}
