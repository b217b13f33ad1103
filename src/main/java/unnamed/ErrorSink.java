/*
 * Receives errors reported with a code and a message.
 */
package unnamed;

public interface ErrorSink {
    void report(KeyedException error);
}
