/*
 * Stand-in for the lefu scale SDK's time helper (the SDK is not served by any registry): a record
 * time "yyyy-MM-dd HH:mm:ss" in local time as epoch milliseconds, 0 when it cannot be read.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class TimeUtil {
    public static long parseTimestamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }
}
