/*
 * Rounds a float to the nearest int with Math.round, but passes NaN to failArgument instead of
 * rounding it.
 */
package unnamed;

public abstract class FloatMath {
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            LocationMethodHandler.failArgument("Cannot round NaN value.");
            return 0;
        } else {
            return Math.round(value);
        }
    }
}
