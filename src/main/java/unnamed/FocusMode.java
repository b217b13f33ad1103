/*
 * The autofocus state a capture result reports (CONTROL_AF_STATE): whether the lens is scanning,
 * and whether a passive (continuous) or locked (triggered) scan ended in focus.
 */
package unnamed;

public enum FocusMode {
    UNKNOWN,
    INACTIVE,
    SCANNING,
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED
}
