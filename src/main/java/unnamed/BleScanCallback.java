/*
 * BLE scan callback shared by two kinds of owner, selected by mode. Mode 0 treats owner as a
 * ScanSession and forwards results and failures directly to that session's callback. Any other
 * mode treats owner as a RingBridge and posts the work to its handler. The owner must match the
 * mode, or the casts throw ClassCastException.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

public final class BleScanCallback extends ScanCallback {
    public final Object owner;
    public final int mode;

    public BleScanCallback(int i, Object obj) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onScanFailed(int callbackType) {
        switch (mode) {
            case 0: {
                BleLog.log("ScanCallback.onScanFailed errorCode:" + callbackType);
                MultiPurposeHolder scanCallback = (MultiPurposeHolder) ((ScanSession) owner).callback;
                // A session with no callback drops the failure without notice.
                if (scanCallback != null) {
                    scanCallback.onSearchFail(callbackType);
                }
            }
            break;
            default: {
                RingBridge owner0 = (RingBridge) owner;
                // The failure is handled on the bridge's handler thread; 3 selects the
                // DescriptorWriteTask behaviour.
                owner0.handler.post(new DescriptorWriteTask(owner0, this, callbackType, 3));
            }
            break;
        }
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        switch (mode) {
            case 0: {
                // Copies the device, RSSI and raw advertisement bytes into a FoundDevice before
                // notifying the listener.
                FoundDevice device = new FoundDevice(scanResult.getDevice(), scanResult.getRssi(), scanResult.getScanRecord().getBytes());
                MultiPurposeHolder listener = (MultiPurposeHolder) ((ScanSession) owner).callback;
                if (listener != null) {
                    listener.onDeviceFounded(device);
                }
            }
            break;
            default: {
                scanResult.getClass();
                RingBridge devicePointer = (RingBridge) owner;
                // 16 selects the DispatchRunnable behaviour; the result is processed on the
                // handler's thread, not on the calling thread.
                devicePointer.handler.post(new DispatchRunnable(devicePointer, this, scanResult, 16));
            }
            break;
        }
    }

}
