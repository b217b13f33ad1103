/*
 * Null-safe equality and hashing of values.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Null-safe helpers built on java.util: Objects.equals, and Arrays.hashCode, which hashes a null
 * array to 0.
 */
public abstract class ObjectHelpers {
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int hash(Object[] values) {
        return Arrays.hashCode(values);
    }
}
