/*
 * List helpers: fixed lists from arrays or one element, lookups, sets, the position mapping of a
 * reversed view, and the oldest key of a set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ListUtil {
    private ListUtil() {
    }

    /** A read-only list holding just the value, which may be null. */
    public static List single(Object value) {
        return Collections.singletonList(value);
    }

    /** A read-only list of the array's elements, in order. */
    public static List of(Object[] array) {
        return array.length == 0 ? DefaultConfig.INSTANCE : Collections.unmodifiableList(Arrays.asList(array));
    }

    /** A new modifiable list with the array's elements. */
    public static List copyOf(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }

    public static Object first(List list) {
        return CollectionUtil.first(list);
    }

    public static boolean contains(Iterable iterable, Object value) {
        return CollectionUtil.contains(iterable, value);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionUtil.toSet(iterable);
    }

    /**
     * Maps a position of a reversed view to the position in its backing list: position i of a
     * view of size n is n - i. Positions outside 0..n throw.
     */
    public static int reversePosition(List list, int index) {
        int size = list.size();
        if (index >= 0 && index <= size) {
            return size - index;
        }
        throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
    }

    /**
     * The smallest key when the keys are comparable (a DayKey orders by its start), otherwise the
     * first key in iteration order. An empty set throws.
     */
    public static Object oldestKey(Set keys) {
        Iterator iterator = keys.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        Object oldest = iterator.next();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!(oldest instanceof Comparable)) {
                break;
            }
            if (((Comparable) oldest).compareTo(next) > 0) {
                oldest = next;
            }
        }
        return oldest;
    }
}
