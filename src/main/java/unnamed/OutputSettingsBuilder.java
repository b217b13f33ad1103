/*
 * Builds the OutputSettings of one surface; dynamicRange and mode (the mirror mode) are set
 * before build.
 */
package unnamed;

public final class OutputSettingsBuilder {
    public final DeferredSurface surface;
    public DynamicRange dynamicRange;
    public int mode;

    public OutputSettingsBuilder(DeferredSurface surface) {
        this.surface = surface;
    }

    public OutputSettings build() {
        return new OutputSettings(surface, dynamicRange, mode);
    }
}
