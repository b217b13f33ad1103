/*
 * Handles the reply to one device-information characteristic read and copies the text value into
 * the current DeviceInfo. kind decides who owns that DeviceInfo: 0 means a BleDevice with a
 * DeviceInfoListener in extra, and any other value means a ScaleSyncDelegate with a UserCallback.
 * The characteristic UUID picks the field through substring matches on the standard Bluetooth
 * short IDs 2A24 to 2A28. The listener is told only when that UUID equals the UUID of the
 * connection's characteristic.
 */
package unnamed;

import com.lefu.bluetooth.library.connect.response.BleReadResponse;

public final class CharacteristicReadResponse implements BleReadResponse
{
    public final BleCharacteristic connection;

    public final Object extra;

    public final Object target;

    /**
     * Matched by substring, so any UUID string that contains one of the short IDs selects that
     * field.
     */
    public final String characteristicUuid;

    public final int kind;

    public CharacteristicReadResponse(Object target, String characteristicUuid, BleCharacteristic connection, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.characteristicUuid = characteristicUuid;
        this.connection = connection;
        this.extra = extra;
    }

    @Override
    public final void onResponse(int code, Object value)
    {
        switch (kind) {
            case 0: {
                byte[] bytes = (byte[]) value;
                DeviceInfoListener listener = (DeviceInfoListener) extra;
                BleDevice device = (BleDevice) target;
                // Without a current device the reply is dropped and no listener is called.
                if (device.currentDevice != null) {
                    String v = ByteUtils.hexToAscii(ByteUtils.bytesToHex(bytes));
                    if (StringUtil.contains(characteristicUuid, "00002a25")) {
                        DeviceInfo info = device.currentDevice;
                        info.serialNumber = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a26")) {
                        DeviceInfo info2 = device.currentDevice;
                        info2.firmwareVersion = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a27")) {
                        DeviceInfo info3 = device.currentDevice;
                        info3.hardwareVersion = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a28")) {
                        DeviceInfo info4 = device.currentDevice;
                        info4.softwareVersion = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a24")) {
                        DeviceInfo info5 = device.currentDevice;
                        // Only the model number turns a null value into an empty string; the other
                        // fields store null as it is.
                        if (v == null) {
                            info5.modelNumber = "";
                        } else {
                            info5.modelNumber = v;
                        }
                    }
                    // The characteristic UUID string is compared exactly with the stored one, so
                    // the listener fires only for the read whose UUID matches that characteristic.
                    // Other reads update their field silently.
                    if (ObjectsUtil.equal(connection.characteristic.getUuid().toString(), characteristicUuid)) {
                        listener.onDeviceInfoRead(device.currentDevice);
                    }
                }
                break;
            }
            // Same mapping with ScaleSyncDelegate as owner; the checks run in a different order,
            // but each short ID still lands in the same field.
            default: {
                byte[] bytes2 = (byte[]) value;
                ScaleSyncDelegate scaleSync = (ScaleSyncDelegate) target;
                if (scaleSync.currentDevice != null) {
                    String v = ByteUtils.hexToAscii(ByteUtils.bytesToHex(bytes2));
                    if (StringUtil.contains(characteristicUuid, "00002a24")) {
                        DeviceInfo info6 = scaleSync.currentDevice;
                        if (v == null) {
                            info6.modelNumber = "";
                        } else {
                            info6.modelNumber = v;
                        }
                    } else if (StringUtil.contains(characteristicUuid, "00002a25")) {
                        DeviceInfo info7 = scaleSync.currentDevice;
                        info7.serialNumber = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a26")) {
                        DeviceInfo info8 = scaleSync.currentDevice;
                        info8.firmwareVersion = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a27")) {
                        DeviceInfo info9 = scaleSync.currentDevice;
                        info9.hardwareVersion = v;
                    } else if (StringUtil.contains(characteristicUuid, "00002a28")) {
                        DeviceInfo info10 = scaleSync.currentDevice;
                        info10.softwareVersion = v;
                    }
                    if (ObjectsUtil.equal(connection.characteristic.getUuid().toString(), characteristicUuid)) {
                        ((UserCallback) extra).onDeviceInfoRead(scaleSync.currentDevice);
                    }
                }
                break;
            }
        }
    }
}
