/*
 * The requests of one child media source: its key, the offset its window indexes start at, and
 * the requests it has created.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestRegistry {
    public final Object key;
    public final int offset;
    public final ArrayList entries = new ArrayList();

    public RequestRegistry(Object key, int offset) {
        this.key = key;
        this.offset = offset;
    }
}
