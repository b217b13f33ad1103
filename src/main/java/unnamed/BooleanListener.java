/*
 * Told when either of two boolean settings changes.
 */
package unnamed;

public interface BooleanListener {
    void onPrimaryChanged(boolean value);

    void onSecondaryChanged(boolean value);
}
