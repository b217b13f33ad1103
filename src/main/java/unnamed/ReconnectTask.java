/*
 * A deadline on one GATT of one connection generation; it does nothing once either has changed.
 * Kind 0: MTU negotiation did not complete, so setup goes on without it. Kind 1: the ring did not
 * send its function list after connecting, so the link is failed and disconnected.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class ReconnectTask implements Runnable {
    public final int kind;
    public final long generation;
    public final RingBridge bridge;
    public final BluetoothGatt gatt;

    public ReconnectTask(int kind, long generation, RingBridge bridge, BluetoothGatt gatt) {
        this.kind = kind;
        this.generation = generation;
        this.bridge = bridge;
        this.gatt = gatt;
    }

    @Override
    public void run() {
        RingBridge bridge = this.bridge;
        if (generation != bridge.connectStartTimestamp || gatt != bridge.gatt2) {
            return;
        }
        if (kind == 0) {
            bridge.onMtuNegotiated(gatt, generation, "timeout", null, null);
            return;
        }
        if (bridge.configTimeoutTask == this) {
            bridge.configTimeoutTask = null;
        }
        bridge.failWithCode(gatt, "RING_CONFIG_TIMEOUT", "翼戒功能列表读取超时");
    }
}
