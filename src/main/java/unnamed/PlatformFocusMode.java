/*
 * The focus modes as the camera plugin's Flutter side sends and receives them.
 */
package unnamed;

public enum PlatformFocusMode {
    AUTO,
    LOCKED
}
