/*
 * The history sync actions under the name SwitchMaps gives them: the HistoryAction constants.
 */
package unnamed;

/**
 * Re-exports each HistoryAction constant as a static field of the same name, and values returns
 * HistoryAction.values, so code that reads SyncAction gets the very same HistoryAction instances.
 */
public abstract class SyncAction {
    public static final HistoryAction SEND_READ = HistoryAction.SEND_READ;
    public static final HistoryAction AWAIT_PERSISTENCE = HistoryAction.AWAIT_PERSISTENCE;
    public static final HistoryAction AWAIT_CHUNK_PERSISTENCE = HistoryAction.AWAIT_CHUNK_PERSISTENCE;
    public static final HistoryAction SEND_DELETE = HistoryAction.SEND_DELETE;
    public static final HistoryAction COMPLETE = HistoryAction.COMPLETE;
    public static final HistoryAction IGNORE = HistoryAction.IGNORE;

    public static HistoryAction[] values() {
        return HistoryAction.values();
    }
}
