/*
 * Shared date formats for device timestamps, and the zero padding used when a value is written as
 * whole bytes of bits.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {
    /** Formats in the phone's zone at the time, not the one it had when this format was made. */
    public static final SimpleDateFormat DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) {
        @Override
        public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            setTimeZone(TimeZone.getDefault());
            return super.format(date, toAppendTo, pos);
        }
    };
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
