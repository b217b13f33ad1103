/*
 * Kotlin's Intrinsics: null-safe equality and the failures thrown for properties read before
 * they were set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    /**
     * True when both are null or first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * The same check as areEqual, under the name the other half of the callers use.
     */
    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Throws for a lateinit property (or a captured reference) that was never set.
     */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void failNull(String propertyName) {
        throwUninitialized(propertyName);
    }

    /**
     * Drops the leading stack frames that belong to className, so the error points at its
     * caller; returns the same throwable.
     */
    public static <T extends Throwable> T checkInitialized(T error, String className) {
        StackTraceElement[] trace = error.getStackTrace();
        int start = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                start = i;
            }
        }
        if (start >= 0) {
            List<StackTraceElement> rest = new ArrayList<>();
            for (int i = start + 1; i < trace.length; i++) {
                rest.add(trace[i]);
            }
            error.setStackTrace(rest.toArray(new StackTraceElement[0]));
        }
        return error;
    }
}
