/*
 * The date format and bit padding under the names DeviceCommands reads them by: DateFormats.format,
 * and hexToBinary, the whole-byte bits of a hex number (DateFormats.padEven).
 */
package unnamed;

import java.text.SimpleDateFormat;

public final class DateUtils {
    public static final SimpleDateFormat dateFormat = DateFormats.format;

    private DateUtils() {
    }

    public static String hexToBinary(String hex) {
        return DateFormats.padEven(Long.toBinaryString(Long.parseLong(hex, 16)));
    }
}
