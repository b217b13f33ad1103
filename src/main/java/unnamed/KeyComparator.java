/*
 * A comparator that a compound ordering consults in turn.
 */
package unnamed;

import java.util.Comparator;

public interface KeyComparator extends Comparator {
}
