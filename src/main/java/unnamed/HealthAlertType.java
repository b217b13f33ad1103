/*
 * The kinds of health alert the ring raises. code is the number an alert's type is stored and
 * looked up under; getEntries lists the constants in declaration order.
 */
package unnamed;

public enum HealthAlertType {
    HIGH_HEART_RATE(1),
    LOW_HEART_RATE(2),
    LOW_BLOOD_OXYGEN(3);

    private static final EntryList $ENTRIES = new ArrayEntryList(values());
    public static final HealthAlertCompanion Companion = new HealthAlertCompanion();
    private final int code;

    HealthAlertType(int code) {
        this.code = code;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final int code() {
        return code;
    }
}
