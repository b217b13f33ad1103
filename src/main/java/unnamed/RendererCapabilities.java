/*
 * Packs what a renderer supports for a format into one int: the format support level with the
 * adaptive, tunneling and hardware acceleration support bits.
 */
package unnamed;

public final class RendererCapabilities {
    private RendererCapabilities() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
