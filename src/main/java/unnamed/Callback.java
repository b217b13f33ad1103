/*
 * Told how an asynchronous operation ended: its value, or the exception it failed with. onError
 * reports a failure that came as any throwable.
 */
package unnamed;

public interface Callback {
    void onSuccess(Object value);

    void onFailure(Exception exception);

    default void onError(Throwable error) {
        onFailure(error instanceof Exception ? (Exception) error : new RuntimeException(error));
    }
}
