/*
 * Collects items into an insertion-ordered set.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class SetFactory {
    public final LinkedHashSet items = new LinkedHashSet();
}
