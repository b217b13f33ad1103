/*
 * Stand-in for the lefu scale SDK's body-composition calculation type; a device configuration names it by its type code (the SDK is not served by any registry).
 */
package unnamed;

public enum CalculateType {
    PPDeviceCalcuteTypeDirect(0),
    PPDeviceCalcuteTypeAlternate(1),
    PPDeviceCalcuteTypeAlternate4_1(2),
    PPDeviceCalcuteTypeAlternate8(3),
    PPDeviceCalcuteTypeAlternate8_0(4),
    PPDeviceCalcuteTypeAlternate8_1(5),
    PPDeviceCalcuteTypeAlternate8_2(6),
    PPDeviceCalcuteTypeAlternate8_3(7),
    PPDeviceCalcuteTypeAlternate8_4(8),
    PPDeviceCalcuteTypeAlternate8_5(9),
    PPDeviceCalcuteTypeNeedNot(10);

    private final int type;

    CalculateType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
