/*
 * The data buffer a BufferState describes.
 */
package unnamed;

public interface DataBuffer {
}
