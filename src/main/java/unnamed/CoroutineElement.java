/*
 * A coroutine context element, as it tells its key: getKey, getContext and getDescriptor are the
 * names its implementors use; each implements one, and the others throw.
 */
package unnamed;

public interface CoroutineElement {
    default ContextKey getKey() {
        throw new UnsupportedOperationException();
    }

    default ContextKey getContext() {
        throw new UnsupportedOperationException();
    }

    default ContextKey getDescriptor() {
        throw new UnsupportedOperationException();
    }
}
