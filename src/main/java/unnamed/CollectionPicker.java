/*
 * Picks from a list under the names PluginController calls: the first element or a default, and
 * the last one. CollectionUtil does the work.
 */
package unnamed;

import java.util.List;

public final class CollectionPicker {
    public static Object firstOrDefault(List list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : CollectionUtil.firstOrNull(list);
    }

    public static Object last(List list) {
        return CollectionUtil.last(list);
    }
}
