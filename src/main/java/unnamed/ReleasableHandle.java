/*
 * A handle on a resource that close releases.
 */
package unnamed;

public interface ReleasableHandle {
    void close();
}
