/*
 * Stand-in for the player's camera motion renderer (a renderer is not rebuilt here); it renders
 * nothing.
 */
package unnamed;

public final class EmptyRenderer implements PlaybackRenderer {
}
