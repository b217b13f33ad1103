/*
 * A keyset: its keys in order and the id of the primary key. addKey appends a key, getKeyList
 * gives the keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Keyset {
    public final ArrayList<KeysetKey> keys = new ArrayList<>();
    public int primaryKeyId;

    public static void addKey(Keyset keyset, KeysetKey key) {
        keyset.keys.add(key);
    }

    public List<KeysetKey> getKeyList() {
        return keys;
    }
}
