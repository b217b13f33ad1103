/*
 * Two constants, REAR and FRONT, with ordinals 0 and 1.
 */
package unnamed;

public enum CameraFacing2 {
    REAR,
    FRONT;

    private CameraFacing2() {
    }
}
