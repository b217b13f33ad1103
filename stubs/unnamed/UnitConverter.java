/*
 * Stand-in for the lefu scale SDK's unit helper (the SDK is not served by any registry): the unit
 * a code stands for on a scale whose supported units are listed (a code it does not list falls
 * back to its first unit, or kilograms), the code of a unit on such a scale, and the unit a
 * measurement frame's unit byte names.
 */
package unnamed;

public abstract class UnitConverter {
    public static ParsedValue fromCode(int code, String supported) {
        if (supported != null && !supported.isEmpty()) {
            boolean listed = false;
            for (Object part : StringUtil.split(supported, new String[]{","})) {
                if (String.valueOf(code).equals(((String) part).trim())) {
                    listed = true;
                }
            }
            if (!listed) {
                return ParsedValue.fromCode(Integer.parseInt(((String) StringUtil.split(supported, new String[]{","}).get(0)).trim()));
            }
        }
        return ParsedValue.fromCode(code);
    }

    public static int toCode(ParsedValue unit, String supported) {
        return fromCode(unit.getCode(), supported).getCode();
    }

    /** The unit byte of a frame; the accuracy does not change which unit it names. */
    public static ParsedValue resolve(int code, AccuracyType accuracy) {
        return ParsedValue.fromCode(code);
    }
}
