/*
 * A keyset: its keys in order and the id of the primary key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class f71 {
    public final ArrayList<e71> keys = new ArrayList<>();
    public int primaryKeyId;

    public static void x(f71 keyset, e71 key) {
        keyset.keys.add(key);
    }

    public List<e71> A() {
        return keys;
    }
}
