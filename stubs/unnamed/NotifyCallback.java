/*
 * Stand-in for the lefu scale SDK's notify response of an OtaManager (the SDK is not served by any
 * registry): kind 0 passes the data characteristic's values, as hex, to the shared frame router
 * (TaggedHolder); kind 1 stores the battery level the battery characteristic notifies.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.UUID;

public final class NotifyCallback implements BleNotifyResponse {
    public final OtaManager manager;
    public final int kind;

    public NotifyCallback(OtaManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        DeviceInfo device = manager.device;
        if (device == null || value == null || value.length == 0) {
            return;
        }
        if (kind == 0) {
            TaggedHolder.getInstance().onDeviceIdentified(ByteUtils.bytesToHex(value), device);
        } else {
            device.batteryLevel = value[0] & 0xFF;
        }
    }

    @Override
    public void onResponse(int code) {
        Logger2.log(manager.logTag + " notify response code:" + code + " kind:" + kind);
    }
}
