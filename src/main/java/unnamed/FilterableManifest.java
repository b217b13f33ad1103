/*
 * A media manifest that can be narrowed to some of its streams: copy keeps those the keys name.
 */
package unnamed;

import java.util.List;

public interface FilterableManifest {
    Object copy(List streamKeys);
}
