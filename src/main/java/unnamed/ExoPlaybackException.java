/*
 * A playback failure a renderer reports, such as an output format it cannot use.
 */
package unnamed;

public class ExoPlaybackException extends Exception {
}
