/*
 * A preview session: its source, graph supplier, scope and image source. enabled selects the
 * fallback graph when set.
 */
package unnamed;

public final class PreviewSession {
    public static boolean enabled;

    public final PreviewSource source;
    public final GraphSupplier graph;
    public final CoroutineScopeHolder scope;
    public final ImageSource images;

    public PreviewSession(PreviewSource source, GraphSupplier graph, CoroutineScopeHolder scope, ImageSource images) {
        this.source = source;
        this.graph = graph;
        this.scope = scope;
        this.images = images;
    }
}
