/*
 * The sleep stages under the name the sleep-state parser lists them by: SleepStage.getEntries.
 */
package unnamed;

public final class StateType {
    private StateType() {
    }

    public static EntryList getEntries() {
        return SleepStage.getEntries();
    }
}
