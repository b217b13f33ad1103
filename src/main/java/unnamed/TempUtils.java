/*
 * The hundredths of a weight as two little-endian hex bytes, under the name BorreDelegate calls
 * it by: BleUtils.doubleToRoundedHex.
 */
package unnamed;

public final class TempUtils {
    private TempUtils() {
    }

    public static String toHex(double value) {
        return BleUtils.doubleToRoundedHex(value);
    }
}
