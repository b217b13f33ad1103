/*
 * Int arrays as lists of Integer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the array into a new ArrayList, boxing each value, so later changes to the array do not
 * reach the list.
 */
public final class IntLists {
    private IntLists() {
    }

    public static List asList(int... values) {
        ArrayList list = new ArrayList(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
