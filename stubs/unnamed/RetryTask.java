/*
 * Stand-in for the lefu scale SDK's MTU response (the SDK is not served by any registry). Once the
 * device grants an MTU, packets may carry that much less the three header bytes; the device is
 * then marked connected and the session's first packets go out through the same path a later
 * notification response takes (kind 1 a ScaleSyncDelegate session, kind 2 an Ice BleDevice).
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleReadResponse;

public final class RetryTask implements BleReadResponse {
    public final int kind;
    public final Object owner;

    public RetryTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(int code, Object data) {
        if (kind == 1) {
            ScaleSyncDelegate delegate = (ScaleSyncDelegate) owner;
            DeviceInfo device = delegate.currentDevice;
            if (device == null) {
                return;
            }
            granted(device, code, data);
            new BleNotifyListener(delegate, 1).onResponse(code);
        } else {
            BleDevice device = (BleDevice) owner;
            if (device.currentDevice == null) {
                return;
            }
            granted(device.currentDevice, code, data);
            new NotifyHandler(device, 2).onResponse(code);
        }
    }

    static void granted(DeviceInfo device, int code, Object data) {
        if (code == 0 && data instanceof Integer) {
            device.mtu = Math.max(20, (Integer) data - 3);
        }
        device.connected = true;
    }
}
