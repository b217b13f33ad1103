/*
 * A growable list made with an initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class ListBuffer extends ArrayList {
    public ListBuffer(int initialCapacity) {
        super(initialCapacity);
    }
}
