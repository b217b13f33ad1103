/*
 * Throw helpers shared by many classes. Each method throws at once; callers still write a return
 * after the call only to satisfy the compiler.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    /**
     * Only for the instance TaggedHolder keeps under tag 4; the throw helpers are static.
     */
    public final int kind;

    public Errors(int kind) {
        this.kind = kind;
    }

    // A failed state check with the given message, such as "Required value was null.".
    public static void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportNullField(String message) {
        throw new IllegalStateException(message);
    }

    // A rejected argument, such as an empty list where one entry is needed.
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkFailed() {
        throw new IllegalStateException("Check failed.");
    }

    // No element or value exists for the request, such as an iterator read past its end.
    public static void fail() {
        throw new NoSuchElementException();
    }

    public static void unsupportedOperation() {
        throw new UnsupportedOperationException();
    }

    public static void unknownOperation() {
        throw new UnsupportedOperationException();
    }

    // A value that can be neither closed nor shut down.
    public static void reportUnclosable() {
        throw new IllegalArgumentException();
    }
}
