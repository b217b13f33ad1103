/*
 * Stand-in for the lefu scale SDK's first-characteristic read (the SDK is not served by any
 * registry): the value read right after subscribing is handled like a notification of that
 * characteristic, through the session's SettingsStore.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleReadResponse;

public class BleReadCallback implements BleReadResponse {
    public final ScaleSyncDelegate delegate;
    public final int kind;

    public BleReadCallback(ScaleSyncDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void onResponse(int code, Object data) {
        if (code != 0 || data == null || delegate.scaleHelper == null || delegate.currentDevice == null) {
            return;
        }
        delegate.scaleHelper.handleNotify(ByteUtils.bytesToHex((byte[]) data), delegate.currentDevice, delegate.rgbUuid);
    }
}
