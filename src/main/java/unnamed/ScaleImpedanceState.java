/*
 * Lists the impedance measurement states of a scale, each with an int code from 0 to 3 equal to
 * its ordinal; entries wraps values() in a list.
 */
package unnamed;

public enum ScaleImpedanceState {
    PP_SCALE_STATE_IMPEDANCE_NO_MEASURE(0),
    PP_SCALE_STATE_IMPEDANCE_MEASURING(1),
    PP_SCALE_STATE_IMPEDANCE_SUCCESS(2),
    PP_SCALE_STATE_IMPEDANCE_FAIL(3);

    private int type;

    private static final EnumEntryCollection entries = new EnumEntryArrayList(ScaleImpedanceState.values());

    private ScaleImpedanceState(int type) {
        this.type = type;
    }

 }
