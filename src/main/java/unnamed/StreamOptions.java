/*
 * The options a stream controller runs with.
 */
package unnamed;

public interface StreamOptions {
}
