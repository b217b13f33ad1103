/*
 * Told when the thing it observes becomes active or inactive.
 */
package unnamed;

public interface Disposable {
    void onActiveChanged(boolean active);
}
