/*
 * The camera plugin's flash modes.
 */
package unnamed;

public enum FlashMode2 {
    off,
    auto,
    always,
    torch
}
