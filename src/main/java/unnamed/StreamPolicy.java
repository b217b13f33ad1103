/*
 * The rules a stream controller was configured with.
 */
package unnamed;

public interface StreamPolicy {
}
