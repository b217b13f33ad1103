/*
 * Sublist that adds the RandomAccess marker, telling list algorithms to use indexed access instead
 * of iteration.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends SubListBase implements RandomAccess {
  public RandomAccessSubList(ListRoot backing, Object parent, List fullList, SubListBase parentList) {
    super(backing, parent, fullList, parentList);
  }
}
