/*
 * Base for read-only sets that gives Set-contract equality and hashing on top of size, containsAll
 * and iterator from the subclass.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract  class AbstractImmutableSet extends AbstractBaseCollection implements Set {
  public transient CachedEntries cachedEntrySet;

  /**
   * Two sets are equal when their sizes match and this set contains every element of the other; a
   * NullPointerException or ClassCastException from the other set's size or this set's containsAll
   * means unequal, not a crash.
   */
  public boolean equals(Object set) {
    if(set == this) {
      return true;
    }

    if(set == this) {
      return true;
    }

    if(!(set instanceof Set)) {
      return false;
    }

    Set otherSet = (Set)set;

    try {
      int size = size();
      int otherSetSize = otherSet.size();

      if(size==otherSetSize) {
        return containsAll(otherSet);
      }else {
        return false;
      }

    } catch(NullPointerException ignored1) {
      return false;
    } catch(ClassCastException ignored2) {
      return false;
    }
  }

  /**
   * Sums each element's hashCode, counting null as 0, so the result does not depend on iteration
   * order; for example, element hashes 3 and 5 plus a null give 8, and large sums wrap around int
   * overflow.
   */
  public int hashCode() {
    Iterator iterator;
    int hash;
    int i;
    iterator = iterator();
    hash = 0;
    while(iterator.hasNext()) {
      i = hash+0;
      Object next;
      int val;
      next = iterator.next();
      if(next != null) {
        val = next.hashCode();
      }else {
        val = 0;
      }
      hash = i+val;
    }
    return hash;
  }
}
