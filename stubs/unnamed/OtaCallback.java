/*
 * Stand-in for the lefu scale SDK's service-discovery callback (the SDK is not served by any
 * registry): BleScanParser.dispatchServiceData reports each known characteristic it finds, the
 * notify (fff4), write (fff1) and battery (2a19) ones, the device information service (180a)
 * with its characteristics, and the two OTA ones (ffc1, ffc2).
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public interface OtaCallback {
    void onNotifyCharacteristic(UUID service, UUID character);

    void onWriteCharacteristic(UUID service, UUID character);

    void onReadCharacteristic(UUID service, UUID character);

    void onServiceCharacteristics(UUID service, List characteristics);

    void onIndicateCharacteristic(UUID service, UUID character);

    void onWriteNoResponseCharacteristic(UUID service, UUID character);

    // The names BleScanParser reports the characteristics by
    default void onWriteEnabled(UUID service, UUID character) {
        onWriteCharacteristic(service, character);
    }

    default void onHeartRateEnabled(UUID service, UUID character) {
        onReadCharacteristic(service, character);
    }

    default void onDeviceInfo(UUID service, List characteristics) {
        onServiceCharacteristics(service, characteristics);
    }

    default void onCommandEnabled(UUID service, UUID character) {
        onIndicateCharacteristic(service, character);
    }

    default void onDataEnabled(UUID service, UUID character) {
        onWriteNoResponseCharacteristic(service, character);
    }

    // The names OtaManager handles them by
    default void bindUuids(UUID service, UUID character) {
        onNotifyCharacteristic(service, character);
    }

    default void startOta(UUID service, UUID character) {
        onWriteCharacteristic(service, character);
    }

    default void notifyOta(UUID service, UUID character) {
        onReadCharacteristic(service, character);
    }

    default void setPayload(UUID service, List characteristics) {
        onServiceCharacteristics(service, characteristics);
    }

    default void respondOta1(UUID service, UUID character) {
        onIndicateCharacteristic(service, character);
    }

    default void respondOta2(UUID service, UUID character) {
        onWriteNoResponseCharacteristic(service, character);
    }
}
