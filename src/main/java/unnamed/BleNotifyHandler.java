/*
 * Receives BLE characteristic notifications and responses, with mode selecting which branch runs;
 * the client argument is not stored.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleNotifyResponse;

import java.util.UUID;

public final class BleNotifyHandler implements BleNotifyResponse {

    public final int mode;

    public BleNotifyHandler(BleClient client, int mode) {
        this.mode = mode;
    }

    private final void handlePrimary(int value) {

    }

    private final void handleSecondary(int value) {

    }

    @Override
    public final void onNotify(UUID serviceUuid, UUID characteristicUuid, byte[] value) {
        switch (mode) {
            case 0:
                ByteUtil.toHexString(value);
                // Mode 0 passes the hex form of the payload through ByteUtil.formatHex.
                String kCurrentHex = ByteUtil.formatHex(ByteUtil.toHexString(value));
                break;

            default:
                ByteUtil.toHexString(value);
                String key = ByteUtil.toHexString(value);
                // Other modes compare the payload's hex text against empty and against "0000".
                if (key.length() != 0 && !key.equals("0000")) {
                }
                break;
        }
    }

    @Override
    public final void onResponse(int code) {
        switch (mode) {
            case 0: {

            }
            break;

            case 1:

                break;
        }
    }
}
