/*
 * One of the renderers a player is built with.
 */
package unnamed;

public interface PlaybackRenderer {
}
