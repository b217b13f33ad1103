/*
 * Lists three control commands, the last one also resetting the replay cache.
 */
package unnamed;

public enum ControlAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    ControlAction() {
    }
}
