/*
 * Base of the orderings, a comparator whose kind tells the subclasses' roles apart (0 for a
 * compound ordering).
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {
    public final int kind;

    public ComparatorBase(int kind) {
        this.kind = kind;
    }
}
