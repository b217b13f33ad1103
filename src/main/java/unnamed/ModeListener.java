/*
 * Told the current mode: onModeChanged when a manager's mode is read after a change, onMode when
 * an indexed action sets one.
 */
package unnamed;

public interface ModeListener {
    void onModeChanged(int mode);

    void onMode(int mode);
}
