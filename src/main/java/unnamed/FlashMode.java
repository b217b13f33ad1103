/*
 * The flash modes as the camera plugin's Flutter side sends them.
 */
package unnamed;

public enum FlashMode {
    OFF,
    AUTO,
    ALWAYS,
    TORCH
}
