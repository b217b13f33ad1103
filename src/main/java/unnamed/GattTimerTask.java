/*
 * The 40-second connect deadline connectRing arms for a new client: if that client is still the
 * current one and never connected, it is failed and closed.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

public final class GattTimerTask implements Runnable {
    public final RingBridge bridge;
    public final BluetoothGatt gatt;
    public final long generation;
    public final long startedAtMs;
    public final int kind;

    public GattTimerTask(RingBridge bridge, BluetoothGatt gatt, long generation, long startedAtMs, int kind) {
        this.bridge = bridge;
        this.gatt = gatt;
        this.generation = generation;
        this.startedAtMs = startedAtMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        RingBridge bridge = this.bridge;
        if (bridge.connectTimeoutTask != this) {
            return;
        }
        bridge.connectTimeoutTask = null;
        if (gatt != bridge.gatt2 || generation != bridge.connectStartTimestamp || bridge.connected) {
            return;
        }
        Log.w("RingBridge", "connect timeout generation=" + generation);
        bridge.failWithCode(gatt, "RING_CONNECT_TIMEOUT", "星环连接超时，请让戒指靠近手机后重试");
        bridge.closeGatt();
    }
}
