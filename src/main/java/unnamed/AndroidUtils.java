/*
 * Small platform and media helpers: the SDK level, a handler on the current (or main) looper,
 * millisecond to microsecond conversion, a ceiling binary search over sorted times, the linear
 * PCM encoding check, and MediaUtil's xs:dateTime parser under the name toValue.
 */
package unnamed;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public abstract class AndroidUtils {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** The same value as SDK_INT, under the name some callers read. */
    public static final int apiLevel = SDK_INT;

    public static final byte[] EMPTY_BYTES = new byte[0];

    /** A handler whose messages go to callback on this thread's looper, or the main one. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) and MIN_VALUE pass as is. */
    public static long msToUs(long timeMs) {
        if (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) {
            return timeMs;
        }
        return timeMs * 1000L;
    }

    /**
     * Index of the first element of the sorted array that is at least value (inclusive) or
     * greater than value (not inclusive); array.length when there is none.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** Whether the platform audio encoding is linear PCM. */
    public static boolean isSupportedEncoding(int encoding) {
        return encoding == AudioFormat.ENCODING_PCM_8BIT || encoding == AudioFormat.ENCODING_PCM_16BIT
                || encoding == AudioFormat.ENCODING_PCM_FLOAT || encoding == 21 || encoding == 22;
    }

    /** An xs:dateTime line as milliseconds since the epoch (a Long). */
    public static Object toValue(String value) throws IOException {
        return MediaUtil.parseXsDateTime(value);
    }
}
