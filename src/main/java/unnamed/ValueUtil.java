/*
 * Null-safe equality and hashing for the fields of value classes.
 */
package unnamed;

import java.util.Objects;

public final class ValueUtil {
    private ValueUtil() {
    }

    public static boolean equal(Object first, Object second) {
        return ObjectsUtil.areEqual(first, second);
    }

    /** The value's hash, or 0 for null. */
    public static int hash(Object value) {
        return Objects.hashCode(value);
    }
}
