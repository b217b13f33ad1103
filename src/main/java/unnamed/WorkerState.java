/*
 * States a worker moves through; ENTRIES wraps values() once at class load.
 */
package unnamed;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    private static final EnumEntries<WorkerState> ENTRIES = new EnumEntriesList(values());
}
