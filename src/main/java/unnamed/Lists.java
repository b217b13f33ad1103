/*
 * Small list factories and index helpers: mutable lists of the given elements, a one-element list,
 * the last index of a list, and the overflow error for an index past Integer.MAX_VALUE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List listOf(Object... elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static List of(Object... elements) {
        return listOf(elements);
    }

    public static List listOfAll(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static List listOfSingle(Object element) {
        return Collections.singletonList(element);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
