/*
 * Collects the rows of a database cursor into a map from a long id to a set of string pairs, one
 * pair per row. The map in rowsById keeps growing across calls to apply, so one instance can merge
 * several cursors. apply itself returns null, and callers read rowsById afterwards.
 */
package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CursorRowMapper implements RowMapper {
    public static CursorRowMapper sharedInstance;
    public final HashMap rowsById;

    /**
     * Both variants start with an empty map, and the variant number changes nothing else.
     */
    public CursorRowMapper(int variant) {
        switch (variant) {
            case 1:
                this.rowsById = new HashMap<>();
                return;
            default:
                this.rowsById = new HashMap<>();
                return;
        }
    }

    public CursorRowMapper(HashMap rowsById) {
        this.rowsById = rowsById;
    }

    // Groups the (id, text, text) rows of the cursor into sets keyed by id.
    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        StoreSetting primarySetting = StoreDefaults.PRIMARY_SETTING;
        // Reading starts at the cursor's current position, so rows already passed are skipped. The
        // cursor is left past its last row.
        while (cursor.moveToNext()) {
            long entryId = cursor.getLong(0);
            Long n = entryId;
            HashMap map = this.rowsById;
            Set currentMatches = (Set) map.get(n);
            if (currentMatches == null) {
                currentMatches = new HashSet<StringPair>();
                map.put(entryId, currentMatches);
            }

            String word = cursor.getString(1);
            String ld = cursor.getString(2);
            currentMatches.add(new StringPair(word, ld));
        }
        return null;
    }
}
