/*
 * ListHelper.addAll under the name SubtitleParserFactory calls it by.
 */
package unnamed;

import java.util.Collection;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** Adds every element of source to target; true if target changed. */
    public static boolean addAllTo(Iterable source, Collection target) {
        return ListHelper.addAll(source, target);
    }
}
