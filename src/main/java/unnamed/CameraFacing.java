/*
 * Two camera facings, REAR and FRONT, each carrying the integer code 0 or 1 that getRaw returns.
 */
package unnamed;

public enum CameraFacing {
    REAR(0),
    FRONT(1);

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    public static final CameraFacingCompanion Companion = new CameraFacingCompanion();
    private final int raw;

    CameraFacing(int raw) {
        this.raw = raw;
    }

    public final int getRaw() {
        return raw;
    }
}
