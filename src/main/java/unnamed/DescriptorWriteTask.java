/*
 * Work a RingBridge's handler runs for a callback of its scanner or GATT link: kind 3 a failed
 * scan with its error code, kind 4 a written descriptor with its GATT status.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class DescriptorWriteTask implements Runnable {
    public final int kind;
    public final RingBridge bridge;
    public final BluetoothGatt gatt;
    public final int code;

    public DescriptorWriteTask(RingBridge bridge, BleScanCallback callback, int errorCode, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.gatt = null;
        this.code = errorCode;
    }

    public DescriptorWriteTask(BluetoothGatt gatt, RingBridge bridge, int status, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.gatt = gatt;
        this.code = status;
    }

    @Override
    public void run() {
        if (kind == 3) {
            bridge.onScanFailed(code);
        } else {
            bridge.onDescriptorWrite(gatt, code);
        }
    }
}
