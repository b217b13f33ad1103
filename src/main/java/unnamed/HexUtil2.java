/*
 * Hex encoding of scale values: formatTenths writes a value in tenths as two little-endian bytes,
 * so 65.5 becomes 655 = 0x028F and is sent as "8F02". It extends BleUtils, so that HexUtil2.debugEnabled
 * reads BleUtils' flag.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Locale;

public final class HexUtil2 extends BleUtils {
    private HexUtil2() {
    }

    public static String formatTenths(double value) {
        int tenths = new BigDecimal(String.valueOf(value)).multiply(BigDecimal.TEN).intValue();
        String hex = String.format(Locale.US, "%04X", tenths & 0xFFFF);
        return hex.substring(2, 4) + hex.substring(0, 2);
    }
}
