/*
 * The same collection helpers as CollectionUtil, under the names some callers use: the size to
 * presize a list with when copying or mapping an iterable (its size when it is a collection, 10
 * otherwise), and a list copy of an iterable.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CollectionsUtil {
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionUtil.sizeOrDefault(iterable);
    }

    public static int capacityFor(Iterable iterable) {
        return CollectionUtil.sizeOrDefault(iterable);
    }

    public static int collectionSize(Iterable iterable) {
        return CollectionUtil.sizeOrDefault(iterable);
    }

    public static int countOf(Iterable iterable) {
        return CollectionUtil.sizeOrDefault(iterable);
    }

    public static int copyOf(Iterable iterable) {
        return CollectionUtil.sizeOrDefault(iterable);
    }

    /** A new list holding the elements in iteration order; later changes to the source don't show. */
    public static ArrayList toList(Iterable iterable) {
        return CollectionUtil.copyOf(iterable);
    }
}
