/*
 * When a playback event happened.
 */
package unnamed;

public interface PlaybackEventTime {
}
