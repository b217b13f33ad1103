/*
 * Two scale power states, each holding a type code: 0 for on and 1 for off.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScaleState {
    PP_SCALE_STATE_POWER_ON(0),
    PP_SCALE_STATE_POWER_OFF(1);

    private static final EnumEntries<ScaleState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private int type;

    private ScaleState(int type) {
        this.type = type;
    }
}
