/*
 * List helpers: adding all elements of one collection to another, and null-safe list equality
 * and hash codes.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class ListHelper {
    private ListHelper() {
    }

    /** Adds every element of source to target and tells whether target changed. */
    public static boolean addAll(Iterable source, Collection target) {
        if (source instanceof Collection) {
            return target.addAll((Collection) source);
        }
        boolean changed = false;
        for (Object item : source) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** Element-wise equality; two nulls are equal. */
    public static boolean equalLists(List first, List second) {
        return Objects.equals(first, second);
    }

    /** The list's hash code, 0 for null. */
    public static int hashOf(List list) {
        return list == null ? 0 : list.hashCode();
    }
}
