/*
 * What a recording does when another app takes audio focus: nothing, pause, or pause and resume
 * when focus returns.
 */
package unnamed;

public enum FocusGain {
    NONE,
    PAUSE,
    PAUSE_RESUME
}
