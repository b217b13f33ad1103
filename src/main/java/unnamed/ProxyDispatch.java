/*
 * Context element whose key comes from the constructor. getDescriptor returns the inherited
 * descriptor field, and clone delegates to copy().
 */
package unnamed;

public final class ProxyDispatch
extends AbstractContextElement
implements CoroutineElement {
    @Override
    public final ContextKey getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ProxyDispatch(ContextKey contextKey) {
        super(contextKey);
    }
}
