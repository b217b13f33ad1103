/*
 * Read-only lists under the name PluginController builds them by: ListUtil.of.
 */
package unnamed;

import java.util.List;

public final class CollectionsListHolder {
    public static List of(Object[] array) {
        return ListUtil.of(array);
    }
}
