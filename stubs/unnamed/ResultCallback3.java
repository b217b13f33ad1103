/*
 * Stand-in for the Flutter engine's method-channel result under another name (the host is not
 * served by any registry): the same reply as MethodResult, with onError for error.
 */
package unnamed;

public interface ResultCallback3 extends MethodResult {
    default void onError(String errorCode, String errorMessage, Object errorDetails) {
        error(errorCode, errorMessage, errorDetails);
    }
}
