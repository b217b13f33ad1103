/*
 * Holds a private copy of a list that must not be empty, with a mutable index and done flag that
 * callers use to step through it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CursorList {
    public boolean done;
    public int index;
    public final List items;

    public CursorList(ArrayList arrayList) {
        this.items = CollectionUtil.copyOf(arrayList);
        if (this.items.isEmpty()) {
            LocationMethodHandler.failArgument("Failed requirement.");
            throw null;
        }
    }

    public final KeyValue current() {
        // There is no bounds check, so index must stay below the item count or get throws.
        return (KeyValue) this.items.get(this.index);
    }
}
