/*
 * Context element keyed by the ContextKey given at construction. getContext returns that key, and
 * clone delegates to copyElement.
 */
package unnamed;

public final class ContextHolder2 extends AbstractContextElement implements CoroutineElement {
    public ContextHolder2(ContextKey key) {
        super(key);
    }

    @Override // unnamed.CoroutineElement
    public final ContextKey getContext() {
        return this.key;
    }

    @Override
    public final Object clone() {
        return super.copyElement();
    }
}
