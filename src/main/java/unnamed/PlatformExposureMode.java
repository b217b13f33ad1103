/*
 * The exposure modes as the camera plugin's Flutter side sends and receives them.
 */
package unnamed;

public enum PlatformExposureMode {
    AUTO,
    LOCKED
}
