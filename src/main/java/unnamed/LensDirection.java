/*
 * Which way a camera's lens points, as the camera plugin reports it to the Flutter side.
 */
package unnamed;

public enum LensDirection {
    FRONT,
    BACK,
    EXTERNAL
}
