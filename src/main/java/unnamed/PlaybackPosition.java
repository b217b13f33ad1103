/*
 * A position in the played media, before or after a jump.
 */
package unnamed;

public interface PlaybackPosition {
}
