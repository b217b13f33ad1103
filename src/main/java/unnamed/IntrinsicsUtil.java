/*
 * Checks made before a function object is called or a list index is used: a library function
 * must have the expected arity, and indexes must lie inside the list's size.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.TypeIntrinsics;

public final class IntrinsicsUtil {
    private IntrinsicsUtil() {
    }

    // A library function of another arity fails with ClassCastException; the app's own callable
    // interfaces carry their arity in their type and pass.
    public static void beforeCall(int arity, Object function) {
        if (function instanceof Function) {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
        }
    }

    public static void checkArity(int arity, Object function) {
        beforeCall(arity, function);
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    public static void checkRangeIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
