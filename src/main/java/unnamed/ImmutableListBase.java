/*
 * Base of the read-only lists: subclasses give get and size, and every mutator throws. builder
 * collects elements into one, copyOf snapshots a collection, and SHARED is the empty list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public abstract class ImmutableListBase extends AbstractList implements RandomAccess {
    public static final ImmutableListBase SHARED = new ArrayList0(new Object[0]);

    @Override
    public abstract Object get(int i);

    // True when the list is a view over a larger backing store.
    public boolean isPartialView() {
        return false;
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static ImmutableListBase copyOf(Collection collection) {
        if (collection instanceof ImmutableListBase) {
            return (ImmutableListBase) collection;
        }
        Object[] elements = collection.toArray();
        return elements.length == 0 ? SHARED : new ArrayList0(elements);
    }

    // The array-backed form that copyOf and the builders produce.
    static final class ArrayList0 extends ImmutableListBase {
        private final Object[] elements;

        ArrayList0(Object[] elements) {
            this.elements = elements;
        }

        @Override
        public Object get(int i) {
            IntrinsicsUtil.checkElementIndex(i, elements.length);
            return elements[i];
        }

        @Override
        public int size() {
            return elements.length;
        }
    }
}
