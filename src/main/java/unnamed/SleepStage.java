/*
 * Enumerates sleep stages, each with a fixed raw code (0 to 4, 17, 34) read by getValue;
 * getEntries returns one list of all constants, built once from values().
 */
package unnamed;

public enum SleepStage {
    AWAKE(0),
    DEEP(1),
    LIGHT(2),
    AWAKE_ALT(3),
    REM(4),
    SLEEP_ONSET(17),
    WAKE_UP(34);

    private static final EntryList $ENTRIES = new ArrayEntryList(values());
    public static final SleepStageCompanion Companion = new SleepStageCompanion();
    private final int value;

    SleepStage(int value) {
        this.value = value;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
