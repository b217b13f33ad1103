/*
 * The camera plugin's focus modes: autofocus runs, or the focus is locked.
 */
package unnamed;

public enum FocusModeValue {
    auto,
    locked
}
