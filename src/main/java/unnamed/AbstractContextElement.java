/*
 * A coroutine context element stored under its key (key, also read as descriptor). It holds no
 * state beyond the key, so the copy a child coroutine gets (duplicate, copyElement, copy) is the
 * element itself.
 */
package unnamed;

public abstract class AbstractContextElement {
    public final ContextKey key;
    public final ContextKey descriptor;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
        this.descriptor = key;
    }

    public final Object duplicate() {
        return this;
    }

    public final Object copyElement() {
        return duplicate();
    }

    public final Object copy() {
        return duplicate();
    }
}
