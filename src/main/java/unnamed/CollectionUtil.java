/*
 * Collection helpers shared by the bridges: copies, sets, sorting, first and single element
 * lookups, joining to text and byte lists. Every result is a new collection; the input is never
 * changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** A new ArrayList with the elements in iteration order. */
    public static ArrayList copyOf(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static List toList(Iterable iterable) {
        return copyOf(iterable);
    }

    /** A snapshot of the elements, unaffected by later changes to the source. */
    public static List snapshot(Iterable iterable) {
        return copyOf(iterable);
    }

    /** An insertion-ordered set of the elements. */
    public static Set toSet(Iterable iterable) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : iterable) {
            set.add(item);
        }
        return set;
    }

    /** The elements without repeats, keeping the first occurrence of each. */
    public static List distinct(Iterable iterable) {
        return new ArrayList(toSet(iterable));
    }

    /** A copy sorted in natural order. */
    public static List sorted(Iterable iterable) {
        ArrayList list = copyOf(iterable);
        Collections.sort(list);
        return list;
    }

    public static List sortedCopy(Iterable iterable) {
        return sorted(iterable);
    }

    /** A copy sorted with the comparator; equal elements keep their order. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        ArrayList list = copyOf(iterable);
        Collections.sort(list, comparator);
        return list;
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        for (Object item : second) {
            list.add(item);
        }
        return list;
    }

    /** A new insertion-ordered set of the elements without the value. */
    public static Set minus(Set set, Object value) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.remove(value);
        return result;
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }

    /** The only element; an empty list or one with more elements throws. */
    public static Object single(List list) {
        switch (list.size()) {
            case 0:
                throw new NoSuchElementException("List is empty.");
            case 1:
                return list.get(0);
            default:
                throw new IllegalArgumentException("List has more than one element.");
        }
    }

    public static boolean contains(Iterable iterable, Object value) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(value);
        }
        for (Object item : iterable) {
            if (value == null ? item == null : value.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /** The size of a collection, or 10 for any other iterable, as a capacity hint. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** The bytes of a list of Byte values, in order. */
    public static byte[] toByteArray(List list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Number) list.get(i)).byteValue();
        }
        return bytes;
    }

    /**
     * Joins the elements, each turned into text by transform when one is given. Bits of mask mark
     * the arguments left at their defaults: 1 separator (", "), 2 prefix (""), 4 postfix ("").
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0 || separator == null) {
            separator = ", ";
        }
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        StringBuilder builder = new StringBuilder(prefix);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            builder.append(transform != null ? String.valueOf(transform.invoke(item)) : String.valueOf(item));
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.append(postfix).toString();
    }
}
