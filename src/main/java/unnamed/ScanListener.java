/*
 * Callbacks for scan and connection lifecycle events, plus the list of devices found and raw scan
 * events. Every listener hears onStart and onCancel; a listener that does not play the role of one
 * of the other events throws UnsupportedOperationException for it.
 */
package unnamed;

import java.util.ArrayList;

public interface ScanListener {
    void onStart();
    default void onStop() {
        throw new UnsupportedOperationException();
    }
    void onCancel();
    default void onPause() {
        throw new UnsupportedOperationException();
    }
    default void onResume() {
        throw new UnsupportedOperationException();
    }
    default void onFinish() {
        throw new UnsupportedOperationException();
    }
    default void onConnecting() {
        throw new UnsupportedOperationException();
    }
    default void onDisconnect() {
        throw new UnsupportedOperationException();
    }
    default void onDevicesFound(ArrayList devices) {
        throw new UnsupportedOperationException();
    }
    default void onEvent(int kind, Object payload, ScanFrame frame) {
        throw new UnsupportedOperationException();
    }
}
