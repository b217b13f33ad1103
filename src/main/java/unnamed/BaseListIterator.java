/*
 * Walks a BaseList from its first element to its last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads elements by position through list.get, checking index against size() afresh at each step
 * rather than against a size taken once.
 */
public final class BaseListIterator implements Iterator {
    public final BaseList list;
    public int index;

    public BaseListIterator(BaseList list) {
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment passes the current position to get, then advances; with size 3, calls
        // return elements 0, 1, 2, and the fourth throws.
        return this.list.get(this.index++);
    }
}
