/*
 * Stand-in for the lefu scale SDK's calculation-type checks (the SDK is not served by any
 * registry), given a CalculateType code: the eight-electrode types (Alternate8 and its variants)
 * keep long history records and take no athlete mode.
 */
package unnamed;

public abstract class CalculateTypeChecker {
    static boolean eightElectrode(Integer type) {
        return type != null && type >= CalculateType.PPDeviceCalcuteTypeAlternate8.getType()
                && type <= CalculateType.PPDeviceCalcuteTypeAlternate8_5.getType();
    }

    public static boolean usesLongRecords(Integer type) {
        return eightElectrode(type);
    }

    public static boolean disablesAthleteMode(Integer type) {
        return eightElectrode(type);
    }
}
