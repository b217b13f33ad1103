/*
 * The configuration of a preview use case.
 */
package unnamed;

public final class PreviewUseCaseSettings implements UseCaseSettings {
    public final ScopedMap config;

    public PreviewUseCaseSettings(ScopedMap config) {
        this.config = config;
    }

    @Override
    public ScopedMap delegate() {
        return config;
    }
}
