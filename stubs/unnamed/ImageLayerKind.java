/*
 * Stand-in for the Flutter embedding's image view surface kinds (the Flutter host is not served by
 * any registry): a background layer or an overlay above platform views.
 */
package unnamed;

public enum ImageLayerKind {
    background,
    overlay
}
