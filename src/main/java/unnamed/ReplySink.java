/*
 * Answers one call from the Dart side that returns nothing: done, or an error.
 */
package unnamed;

public interface ReplySink {
    void replyEmpty();

    void replyError(KeyedException error);
}
