/*
 * The system overlays the Dart side keeps visible: the status bar (top) and the navigation bar
 * (bottom).
 */
package unnamed;

public enum OverlayType {
    TOP_OVERLAYS,
    BOTTOM_OVERLAYS
}
