/*
 * Handles the reply to one read of a device information characteristic. It turns the returned
 * bytes into a string and stores it in the matching field of the OtaManager's DeviceInfo. For the
 * model number it also picks a model handler on the OtaManager. It then passes the whole
 * DeviceInfo to the listener when the session's characteristic matches the one this response was
 * made for.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleReadResponse;

public final class DeviceInfoResponse implements BleReadResponse {
    public final String characteristicUuid;
    public final OtaManager device;
    public final BleCharacteristic gattHolder;
    public final DeviceInfoListener listener;

    public DeviceInfoResponse(String characteristicUuid, OtaManager sDKDeviceNew, BleCharacteristic deviceSessionData, DeviceInfoListener BleResponse){
        this.characteristicUuid = characteristicUuid;
        this.gattHolder = deviceSessionData;
        this.listener = BleResponse;
        this.device = sDKDeviceNew;
    }

    @Override
    public final void onResponse(int code, Object data) {
        // The status code is ignored, and data is cast to a byte array unchecked.
        byte[] byteData = (byte[]) data;
        OtaManager device = this.device;
        BleCharacteristic gattHolder = this.gattHolder;
        String hexString = ByteConverter.hexToString(ByteConverter.toHex(byteData));
        // deviceId holds the characteristic UUID given to the constructor, not a device
        // identifier.
        String deviceId = characteristicUuid;
        // Device Information Service characteristics: model number, software, firmware and hardware revision, serial number.
        if (StringChecks.matches(deviceId, "00002a24")) {
            // If device.device is null, every field assignment below is skipped, but the
            // listener at the end can still be called.
            DeviceInfo deviceInfo = device.device;
            if (deviceInfo != null) {
                deviceInfo.modelNumber = hexString;
            }
            if (StringUtils.equalsOptionalCase(deviceInfo != null ? deviceInfo.name : null, "Health Scale5", false)) {
                // Only the exact string "UTC-0" selects handleUtcModel. Any other value, including
                // null, goes to handleDefaultModel.
                if (hexString != null && hexString.equals("UTC-0")) {
                    device.handleUtcModel(null);
                } else {
                    device.handleDefaultModel(null);
                }
            }
        } else if (StringChecks.matches(deviceId, "00002a28")) {
            DeviceInfo deviceInfo2 = device.device;
            if (deviceInfo2 != null) {
                deviceInfo2.softwareVersion = hexString;
            }
        } else if (StringChecks.matches(deviceId, "00002a26")) {
            DeviceInfo deviceInfo3 = device.device;
            if (deviceInfo3 != null) {
                deviceInfo3.firmwareVersion = hexString;
            }
        } else if (StringChecks.matches(deviceId, "00002a27")) {
            DeviceInfo deviceInfo4 = device.device;
            if (deviceInfo4 != null) {
                deviceInfo4.hardwareVersion = hexString;
            }
        } else if (StringChecks.matches(deviceId, "00002a25")) {
            DeviceInfo deviceInfo5 = device.device;
            if (deviceInfo5 != null) {
                deviceInfo5.serialNumber = hexString;
            }
        }
        // The listener gets device.device as it stands, null included, and only when
        // StringChecks.matches accepts the holder's UUID against this response's UUID.
        String uuid = gattHolder.characteristic.getUuid().toString();
        if (StringChecks.matches(uuid, deviceId)) {
            DeviceInfo deviceInfo6 = device.device;
            listener.onDeviceInfo(deviceInfo6);
        }
    }
}
