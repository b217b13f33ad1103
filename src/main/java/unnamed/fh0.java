/*
 * The entries list PPScaleFootState and ScaleState build from values(), under that name: a
 * read-only list over the array of constants, like EnumEntriesList.
 */
package unnamed;

public final class fh0 extends ArrayEntryList implements eh0 {
    public fh0(Object[] entries) {
        super(entries);
    }
}
