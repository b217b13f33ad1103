/*
 * Stand-in for the lefu scale SDK's device callbacks (the SDK is not served by any registry): the
 * device record, the device information a scale reports (scale count, repeat count, MAC, Wi-Fi
 * and software version) and the codes of a command, each with its type (1 a setting's reply, 2 a
 * read value): the primary code (the display mode), the secondary code (the lock) and a setting's
 * result (a switch change). Each handler names these callbacks in its own way; a call falls
 * through the names in turn until the one the handler implements, and a handler that implements
 * none of them does not play that role.
 */
package unnamed;

public interface UserCallback {
    default void onDeviceInfoRead(DeviceInfo device) {
        onDeviceInfo(device);
    }

    default void onDeviceInfo(DeviceInfo device) {
        onDeviceFound(device);
    }

    default void onDeviceFound(DeviceInfo device) {
        throw new UnsupportedOperationException();
    }

    default void onDeviceInfo(int scaleCount, int repeatCount, String mac, String wifiVersion, String softwareVersion) {
        onRecordUpdated(scaleCount, repeatCount, mac, wifiVersion, softwareVersion);
    }

    default void onRecordUpdated(int first, int second, String third, String fourth, String fifth) {
        onRecord(first, second, third, fourth, fifth);
    }

    default void onRecord(int first, int second, String third, String fourth, String fifth) {
        throw new UnsupportedOperationException();
    }

    default void sendPrimary(int type, int code) {
        onFunctionChanged(type, code);
    }

    default void onFunctionChanged(int type, int code) {
        onOpenState(type, code);
    }

    default void onOpenState(int type, int code) {
        onCommandResult(type, code);
    }

    default void onCommandResult(int type, int code) {
        onBondChanged(type, code);
    }

    default void onBondChanged(int type, int code) {
        throw new UnsupportedOperationException();
    }

    default void sendSecondary(int type, int code) {
        onFunctionResult(type, code);
    }

    default void onFunctionResult(int type, int code) {
        onOpenStateChanged(type, code);
    }

    default void onOpenStateChanged(int type, int code) {
        onMeasurementStatus(type, code);
    }

    default void onMeasurementStatus(int type, int code) {
        onSyncResult(type, code);
    }

    default void onSyncResult(int type, int code) {
        throw new UnsupportedOperationException();
    }

    default void onSettingResult(int type, int code) {
        onWeightStatus(type, code);
    }

    default void onWeightStatus(int type, int code) {
        throw new UnsupportedOperationException();
    }
}
