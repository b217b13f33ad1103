/*
 * Lists the states a foot measurement moves through, from not measured to success or failure. The
 * declaration order sets ordinal() and values(), so inserting a constant shifts every later
 * ordinal.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Foot state enumeration for a foot measurement.
 */
public enum PPScaleFootState {
    /**
     * Not measured yet.
     */
    PPScaleFootStateNotMeasured,

    /**
     * State prepare for foot measurement.
     */
    PPScaleFootStatePrepare,

    /**
     * State measuring for foot measurement.
     */
    PPScaleFootStateMeasuring,

    /**
     * State measured successfully state for foot measurement.
     */
    PPScaleFootStateMeasurementSuccessful,

    /**
     * State measured failure for foot measurement.
     */
    PPScaleFootStateMeasurementFailed,
    ;

    private static final EnumEntries<PPScaleFootState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
