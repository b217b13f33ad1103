/*
 * Applies a mapping to every element of a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListTransforms {
    private ListTransforms() {
    }

    /** A new list of the mapped elements, in order. */
    public static List transform(List list, MappingFunction function) {
        ArrayList result = new ArrayList(list.size());
        for (Object item : list) {
            result.add(function.apply(item));
        }
        return result;
    }
}
