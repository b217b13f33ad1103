/*
 * A track of a TrackSource, found by its id.
 */
package unnamed;

public interface Track {
}
