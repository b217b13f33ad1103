/*
 * The list form of a read-only collection: copyIntoArray copies its elements to the front of an
 * array and answers how many it copied.
 */
package unnamed;

import java.util.ListIterator;

public interface ImmutableListView {
    ListIterator listIterator(int index);

    default int copyIntoArray(Object[] target) {
        int count = 0;
        for (ListIterator it = listIterator(0); it.hasNext(); ) {
            target[count++] = it.next();
        }
        return count;
    }
}
