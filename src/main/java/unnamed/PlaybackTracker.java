/*
 * Follows the mode changes of playback: the last mode, and whether mode 1 was ever seen.
 */
package unnamed;

public final class PlaybackTracker {
    public boolean modeOneSeen;
    public int lastMode;
}
