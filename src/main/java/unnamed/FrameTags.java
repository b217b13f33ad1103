/*
 * The tags attached to a captured image, by key. EMPTY has none.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FrameTags {
    public static final FrameTags EMPTY = new FrameTags(Collections.emptyMap());

    public final Map tags;

    public FrameTags(Map tags) {
        this.tags = tags;
    }
}
