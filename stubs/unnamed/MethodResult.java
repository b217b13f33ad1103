/*
 * Stand-in for the Flutter engine's method-channel result (the host is not served by any
 * registry): the reply a platform handler gives to one call from the Dart side.
 */
package unnamed;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    /** A reply to a message channel's message answers like a successful call. */
    default void reply(Object reply) {
        success(reply);
    }
}
