/*
 * Whether a CameraHandle's camera is still open or has been closed.
 */
package unnamed;

public enum CameraHandleState {
    OPEN,
    CLOSED
}
