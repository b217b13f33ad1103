/*
 * The shared empty, immutable list. INSTANCE, EMPTY and defaults are the same object.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A singleton list that is always empty: size is 0, every get throws and toString prints []. As an
 * AbstractList, its equals and hashCode match those of any other empty list.
 */
public final class DefaultConfig extends AbstractList implements RandomAccess, Serializable {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
    public static final DefaultConfig EMPTY = INSTANCE;
    public static final DefaultConfig defaults = INSTANCE;

    private DefaultConfig() {
    }

    @Override
    public Object get(int index) {
        // Every index fails, including 0, because there is no element.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
