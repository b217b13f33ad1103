/*
 * Wraps an iterator and maps each element through transform as it is read. hasNext and remove go
 * straight to the backing iterator, so remove acts on the source element, not on the transformed
 * value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backing;

    public TransformingIterator(Iterator it) {
        Objects.requireNonNull(it);
        this.backing = it;
    }

    public abstract Object transform(Object obj);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.backing.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return transform(this.backing.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.backing.remove();
    }
}
