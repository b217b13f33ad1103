/*
 * Completes a pending result: complete with its value, or fail with an error where the result can
 * fail.
 */
package unnamed;

public interface ResultCompleter {
    void complete(Object value);

    default void fail(Throwable error) {
        throw new UnsupportedOperationException(error);
    }
}
