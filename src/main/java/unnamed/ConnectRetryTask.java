/*
 * One bounded reconnect attempt scheduled by scheduleConnect: if it is still the scheduled retry
 * and a connect may go ahead, the attempt is counted and a direct connection to the remembered
 * ring is opened; when none can be opened the next retry is scheduled.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public final class ConnectRetryTask implements Runnable {
    public final RingBridge bridge;
    public final boolean requireFocus;
    public final BluetoothDevice device;
    public final int kind;

    public ConnectRetryTask(RingBridge bridge, boolean requireFocus, BluetoothDevice device, int kind) {
        this.bridge = bridge;
        this.requireFocus = requireFocus;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void run() {
        RingBridge bridge = this.bridge;
        if (bridge.reconnectTask != this) {
            return;
        }
        bridge.reconnectTask = null;
        ReconnectState state = bridge.reconnectState;
        state.scheduled = false;
        if (!bridge.shouldAttemptConnect(requireFocus)) {
            bridge.connecting = false;
            return;
        }
        state.attempts++;
        bridge.closeGatt();
        BluetoothGatt gatt = bridge.connectGatt(device, false, false);
        if (gatt == null) {
            bridge.connecting = false;
            bridge.scheduleConnect(requireFocus);
            return;
        }
        bridge.gatt2 = gatt;
    }
}
