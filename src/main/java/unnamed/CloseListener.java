/*
 * Told when the last holder of an opened camera lets go, so the camera can be closed.
 */
package unnamed;

public interface CloseListener {
    void onClose(ActiveCamera camera);
}
