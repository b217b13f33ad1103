/*
 * Hears when the selected index changes.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
