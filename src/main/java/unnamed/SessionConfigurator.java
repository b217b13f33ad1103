/*
 * Configures a capture session: scope, surfaces, the option chosen for the camera's quirks and
 * the camera state source.
 */
package unnamed;

public final class SessionConfigurator {
    public final CoroutineScopeHolder scope;
    public final SurfaceConfig surfaces;
    public final SessionOption option;
    public final CameraStateSource state;

    public SessionConfigurator(CoroutineScopeHolder scope, SurfaceConfig surfaces, SessionOption option,
                               CameraStateSource state) {
        this.scope = scope;
        this.surfaces = surfaces;
        this.option = option;
        this.state = state;
    }
}
