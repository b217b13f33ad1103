/*
 * The device orientations as the camera plugin's Flutter side sends them.
 */
package unnamed;

public enum DeviceOrientation {
    PORTRAIT_UP,
    PORTRAIT_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
