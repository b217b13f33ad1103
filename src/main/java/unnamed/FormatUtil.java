/*
 * Formats a string using only the first i arguments of the array.
 */
package unnamed;

import java.util.Arrays;

public abstract class FormatUtil {

    public static String format(Object[] objArr, int i, String str) {
        return String.format(str, Arrays.copyOf(objArr, i));
    }
}
