/*
 * Small list and counter helpers. Empty inputs give back shared empty values wherever the code
 * allows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ListsKt {
    /**
     * Flushes the counter and marks it finished. A counter that ends up with a size of zero is
     * replaced by the shared empty counter, so callers must not assume they get back the same
     * object.
     */
    public static Counter finishOrEmpty(Counter counter) {
        counter.flush();
        counter.finished = true;
        return counter.size > 0 ? counter : Counter.EMPTY_COUNTER;
    }

    public static int lastIndex(List list) {
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static List singletonList(Object obj) {
        List singletonList = Collections.singletonList(obj);
        return singletonList;
    }

    public static List listOf(Object... objArr) {
        // Zero arguments give the shared empty list. Otherwise the list is a fixed-size view
        // backed by the argument array.
        return objArr.length > 0 ? Arrays.asList(objArr) : DefaultConfig.INSTANCE;
    }

    public static ArrayList arrayListOf(Object... objArr) {
        // Always returns a new, growable ArrayList, even for zero arguments, so the caller may add
        // to it.
        return objArr.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(objArr));
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // A new list holding the same elements in the same order.
    public static List toList(List list) {
        return new ArrayList(list);
    }
}
