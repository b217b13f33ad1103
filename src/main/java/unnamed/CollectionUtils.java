/*
 * List helpers under the name LocationMethodHandler calls them by; CollectionUtil does the work.
 */
package unnamed;

import java.util.List;

public final class CollectionUtils {
    public static Object firstOrNull(List list) {
        return CollectionUtil.firstOrNull(list);
    }
}
