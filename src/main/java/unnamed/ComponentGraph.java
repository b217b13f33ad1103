/*
 * The camera use-case graph's providers, each giving its part on request.
 */
package unnamed;

/**
 * Holds one session and eleven suppliers as plain public fields with no constructor, so each
 * starts null until a caller assigns it, and nothing here checks or orders them.
 */
public final class ComponentGraph {
    public GraphSession useCaseGraph;
    public GraphSupplier resolverCache;
    public GraphSupplier overrideSupplier;
    public GraphSupplier requestSupplier;
    public GraphSupplier lifecycleSupplier;
    public GraphSupplier contextSupplier;
    public GraphSupplier viewSupplier;
    public GraphSupplier sessionSupplier;
    public GraphSupplier scopeSupplier;
    public GraphSupplier graphSupplier;
    public GraphSupplier fallbackGraphSupplier;
    public GraphSupplier streamSupplier;
}
