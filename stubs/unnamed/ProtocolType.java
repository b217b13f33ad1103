/*
 * Stand-in for the lefu scale SDK's protocol type; a device configuration names it by its type code (the SDK is not served by any registry).
 */
package unnamed;

public enum ProtocolType {
    PPDeviceProtocolTypeV2(0),
    PPDeviceProtocolTypeV3(1),
    PPDeviceProtocolTypeV4(2),
    PPDeviceProtocolTypeTorre(3),
    PPDeviceProtocolTypeBorre(4),
    PPDeviceProtocolTypeBorre_A(5),
    PPDeviceProtocolTypeBorre_B(6),
    PPDeviceProtocolTypeBorre_C(7),
    PPDeviceProtocolTypeDorre(8),
    PPDeviceProtocolTypeForre(9);

    private final int type;

    ProtocolType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
