/*
 * Throw helpers: every static method throws, so callers follow it with a return or throw that
 * never runs. failSecurity raises GeneralSecurityException without declaring it.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ErrorReporter2 {
    public ErrorReporter2() {
    }

    /** Rejects an argument or a call's input with IllegalArgumentException. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** IllegalStateException with the message followed directly by the value. */
    public static void failStateMessage(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void failSecurity(String message) {
        ErrorReporter2.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    /** A branch that the caller's switch never expects to reach. */
    public static void unreachable() {
        throw new IllegalStateException("Unreachable branch reached.");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
