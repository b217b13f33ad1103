/*
 * Shared date formats for device timestamps, and the zero padding used when a value is written as
 * whole bytes of bits.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    public static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat format = DATE_TIME;

    private DateFormats() {
    }

    // Left-pads a bit string with zeros to a whole number of bytes, so "101" becomes "00000101".
    public static String padEven(String bits) {
        StringBuilder sb = new StringBuilder(bits);
        while (sb.length() == 0 || sb.length() % 8 != 0) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }
}
