/*
 * Carries an MTU change the GATT callback reported, with the connection generation taken when it
 * arrived, to the bridge's handler thread, where the bridge runs the post-connection setup.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class MtuChangeTask implements Runnable {
    public final RingBridge bridge;
    public final BluetoothGatt gatt;
    public final long generation;
    public final int mtu;
    public final int status;
    /**
     * 2 for a change reported by the GATT callback.
     */
    public final int kind;

    public MtuChangeTask(RingBridge bridge, BluetoothGatt gatt, long generation, int mtu, int status, int kind) {
        this.bridge = bridge;
        this.gatt = gatt;
        this.generation = generation;
        this.mtu = mtu;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.bridge.onMtuNegotiated(this.gatt, this.generation, "callback", Integer.valueOf(this.mtu), Integer.valueOf(this.status));
    }
}
