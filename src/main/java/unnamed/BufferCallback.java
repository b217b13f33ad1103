/*
 * Receives a buffer once it has been processed.
 */
package unnamed;

public interface BufferCallback {
}
