/*
 * How the system bars are shown, as the Dart side asks for it.
 */
package unnamed;

public enum SystemUiMode {
    LEAN_BACK,
    IMMERSIVE,
    IMMERSIVE_STICKY,
    EDGE_TO_EDGE
}
