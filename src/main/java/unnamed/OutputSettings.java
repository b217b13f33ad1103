/*
 * One output of a capture session: its surface, its dynamic range and its mirror mode. builder
 * starts an OutputSettingsBuilder on a surface.
 */
package unnamed;

public final class OutputSettings {
    public final DeferredSurface surface;
    public final DynamicRange dynamicRange;
    public final int mirrorMode;

    public OutputSettings(DeferredSurface surface, DynamicRange dynamicRange, int mirrorMode) {
        this.surface = surface;
        this.dynamicRange = dynamicRange;
        this.mirrorMode = mirrorMode;
    }

    public static OutputSettingsBuilder builder(DeferredSurface surface) {
        return new OutputSettingsBuilder(surface);
    }
}
