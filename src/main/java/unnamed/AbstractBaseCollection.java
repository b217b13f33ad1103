/*
 * Base of the read-only collections: every mutator throws UnsupportedOperationException.
 * cachedArrayImpl keeps the collection's list form once a subclass has built it, and
 * copyIntoArray copies the elements to the front of an array and answers how many it copied.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractBaseCollection extends AbstractCollection {
    public transient ImmutableListView cachedArrayImpl;

    public int copyIntoArray(Object[] target) {
        int count = 0;
        for (Iterator it = iterator(); it.hasNext(); ) {
            target[count++] = it.next();
        }
        return count;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
