/*
 * The EnumEntries of an enum: a read-only list over the array of its constants.
 */
package unnamed;

public final class EnumEntriesList extends ArrayEntryList implements EnumEntries {
    public EnumEntriesList(Object[] entries) {
        super(entries);
    }
}
