/*
 * Something that can let go of what it holds.
 */
package unnamed;

public interface Closeable {
    void release();
}
