/*
 * Stand-in for the lefu scale SDK's notify response of the BleDeviceConnection families (the SDK
 * is not served by any registry): every notified value goes, as hex, to the shared frame router
 * (TaggedHolder) with the connection's device.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.UUID;

public final class NotifyResponseHandler implements BleNotifyResponse {
    public final BleDeviceConnection connection;
    public final int mode;

    public NotifyResponseHandler(BleDeviceConnection connection, int mode) {
        this.connection = connection;
        this.mode = mode;
    }

    @Override
    public void onNotify(UUID service, UUID character, byte[] value) {
        DeviceInfo device = connection.device;
        if (device != null) {
            TaggedHolder.getInstance().onDeviceIdentified(ByteUtils.bytesToHex(value), device);
        }
    }

    @Override
    public void onResponse(int code) {
        Logger2.log(connection.logTag + " notify response code:" + code);
    }
}
