/*
 * Stand-in for the media player core (a player is not rebuilt here): the output it renders to, the
 * analytics collector its events go through, and the listeners it notifies.
 */
package unnamed;

public final class PlaybackEngine {
    public final EventCollector eventCollector = new EventCollector();
    public final EventCollector listeners = new EventCollector();
    public Object currentOutput;
}
