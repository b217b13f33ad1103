/*
 * Receives one result value.
 */
package unnamed;

public interface ResultSink {
    void onComplete(Object value);
}
