/*
 * Provides the coroutine scope of the camera graph from its supplier and holder.
 */
package unnamed;

public final class ScopeProvider {
    public final GraphSupplier supplier;
    public final CoroutineScopeHolder holder;

    public ScopeProvider(GraphSupplier supplier, CoroutineScopeHolder holder) {
        this.supplier = supplier;
        this.holder = holder;
    }
}
