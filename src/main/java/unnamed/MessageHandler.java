/*
 * A message handler under one name with two roles; each implementor has one, the other throws.
 * onMessage takes a web message's text. handleMessage takes a decoded message-channel message and
 * the adapter to answer it through.
 */
package unnamed;

public interface MessageHandler {
    default void onMessage(String message) {
        throw new UnsupportedOperationException();
    }

    default void handleMessage(Object message, ReplyAdapter reply) {
        throw new UnsupportedOperationException();
    }
}
