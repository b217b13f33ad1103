/*
 * Lists the reasons a source closed, split between app-side and Camera2 causes.
 */
package unnamed;

public enum CloseReason {
    APP_CLOSED,
    APP_DISCONNECTED,
    CAMERA2_CLOSED,
    CAMERA2_DISCONNECTED,
    CAMERA2_ERROR,
    CAMERA2_EXCEPTION;

    private static final EnumEntries ENTRIES = new EnumEntriesList(values());
}
