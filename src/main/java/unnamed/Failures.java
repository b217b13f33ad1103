/*
 * Builds or throws the errors of the encoders and of branches that no case matched.
 */
package unnamed;

public final class Failures {
    public static EncodingException unsupported(Object value) {
        return EncodingException.failure(value);
    }

    public static void noBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void fail(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void unexpected(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
