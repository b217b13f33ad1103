/*
 * A camera device session: its graph resolver, coroutine scope, request builder and the
 * providers of its lifecycle, context and view.
 */
package unnamed;

public final class DeviceSession {
    public final ResolverCache resolver;
    public final CoroutineScopeHolder scope;
    public final RequestBuilder requestBuilder;
    public final GraphSupplier lifecycle;
    public final GraphSupplier context;
    public final GraphSupplier view;

    public DeviceSession(ResolverCache resolver, CoroutineScopeHolder scope, RequestBuilder requestBuilder,
                         GraphSupplier lifecycle, GraphSupplier context, GraphSupplier view) {
        this.resolver = resolver;
        this.scope = scope;
        this.requestBuilder = requestBuilder;
        this.lifecycle = lifecycle;
        this.context = context;
        this.view = view;
    }
}
