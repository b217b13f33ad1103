/*
 * Iterator over delegate that refuses remove. ReadOnlyListIterator extends it to list iterators.
 */
package unnamed;

import java.util.Iterator;

public class ReadOnlyIterator implements Iterator {
    public Iterator delegate;

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
