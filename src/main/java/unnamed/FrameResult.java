/*
 * The result of one captured frame, keyed by its frame number.
 */
package unnamed;

public interface FrameResult {
    Object getKey();
}
