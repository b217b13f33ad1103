/*
 * The list of an enum's constants, in declaration order.
 */
package unnamed;

import java.util.List;

public interface EntryList extends List {
    default int count() {
        return size();
    }
}
