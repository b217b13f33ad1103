/*
 * Answers one call from the Dart side with a value or an error.
 */
package unnamed;

public interface ReplyHandler {
    void replySuccess(Object value);

    void replyError(KeyedException error);
}
