/*
 * Three context kinds, with their constants also kept in an entry list.
 */
package unnamed;

public enum ContextKind {
    CAMERA,
    SCOPE,
    THREAD;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

}
