/*
 * Array helpers: an array viewed as a list or copied into an insertion-ordered set.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** A fixed-size list backed by the array. */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static List listOf(Object[] array) {
        return Arrays.asList(array);
    }

    /** The array's elements in their first-seen order, without repeats. */
    public static Set toSet(Object[] array) {
        return new LinkedHashSet(Arrays.asList(array));
    }
}
