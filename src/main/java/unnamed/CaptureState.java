/*
 * The settled camera frames kept for a capture (images: the newest first, at most three).
 */
package unnamed;

public final class CaptureState {
    public final KeysetInfo images = new KeysetInfo();
}
