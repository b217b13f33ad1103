/*
 * Visits the options of a config one key at a time; returning false stops the walk.
 */
package unnamed;

public interface EntryCallback {
    boolean onEntry(OptionKey key);
}
