/*
 * The values of one key of a list multimap, as a list over delegate. Adding and removing values
 * keep the multimap's totalSize, put the list into the backing map when it gains its first value
 * and take it out when it loses its last. A list made from another key's list (ancestor) leaves
 * that bookkeeping to the ancestor.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class SubListBase extends AbstractList {
    public final ListRoot owner;
    public final Object key;
    public final List delegate;
    public final SubListBase ancestor;

    public SubListBase(ListRoot owner, Object key, List delegate, SubListBase ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        boolean wasEmpty = delegate.isEmpty();
        delegate.add(index, element);
        owner.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public Object remove(int index) {
        Object removed = delegate.remove(index);
        owner.totalSize--;
        removeIfEmpty();
        return removed;
    }

    public void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            owner.backingMap.put(key, delegate);
        }
    }

    public void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            owner.backingMap.remove(key);
        }
    }
}
