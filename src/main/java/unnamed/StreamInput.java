/*
 * The input a stream reader reads from; rewind goes back to its start.
 */
package unnamed;

public interface StreamInput {
    void rewind();
}
