/*
 * Stand-in for the lefu scale SDK's weight unit (the SDK is not served by any registry); getCode is
 * the unit code scales and device configurations use.
 */
package unnamed;

public enum ParsedValue {
    Unit_KG(0),
    Unit_LB(1),
    PPUnitST_LB(2),
    PPUnitJin(3),
    PPUnitST(4),
    PPUnitLBOZ(5),
    PPUnitOZ(6),
    PPUnitMLWater(7),
    PPUnitMLMilk(8),
    PPUnitFL_OZ_WATER(9),
    PPUnitFL_OZ_MILK(10);

    private final int code;

    ParsedValue(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The unit with this code, or Unit_KG when none has it. */
    public static ParsedValue fromCode(int code) {
        for (ParsedValue unit : values()) {
            if (unit.code == code) {
                return unit;
            }
        }
        return Unit_KG;
    }
}
