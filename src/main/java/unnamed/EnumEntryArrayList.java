/*
 * The entries list ScaleImpedanceState builds from values(), under that name: a read-only list
 * over the array of constants, like EnumEntriesList.
 */
package unnamed;

public final class EnumEntryArrayList extends ArrayEntryList implements EnumEntryCollection {
    public EnumEntryArrayList(Object[] entries) {
        super(entries);
    }
}
