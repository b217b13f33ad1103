/*
 * Stand-in for the lefu scale SDK's rounding helpers (the SDK is not served by any registry):
 * values to two decimals, and a value in steps of the given accuracy (hundredths of a unit).
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class TempUtils2 {
    public static double round(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** value times 100, rounded to a whole number of accuracy steps. */
    public static int toScaledInt(double value, int accuracy) {
        int hundredths = (int) Math.round(value * 100.0);
        int step = Math.max(accuracy, 1);
        return Math.round(hundredths / (float) step) * step;
    }
}
