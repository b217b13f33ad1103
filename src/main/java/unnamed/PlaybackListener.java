/*
 * The player's own listener on its renderers; owner is the player it reports to.
 */
package unnamed;

public final class PlaybackListener {
    public final PlaybackEngine owner;

    public PlaybackListener(PlaybackEngine owner) {
        this.owner = owner;
    }
}
