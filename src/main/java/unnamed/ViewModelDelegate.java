/*
 * The camera view model's state: view and session providers, resolver, lifecycle, scope and the
 * view configuration.
 */
package unnamed;

public final class ViewModelDelegate {
    public final GraphSupplier view;
    public final GraphSupplier session;
    public final ResolverCache resolver;
    public final GraphSupplier lifecycle;
    public final CoroutineScopeHolder scope;
    public final ViewConfig config;

    public ViewModelDelegate(GraphSupplier view, GraphSupplier session, ResolverCache resolver, GraphSupplier lifecycle,
                             CoroutineScopeHolder scope, ViewConfig config) {
        this.view = view;
        this.session = session;
        this.resolver = resolver;
        this.lifecycle = lifecycle;
        this.scope = scope;
        this.config = config;
    }
}
