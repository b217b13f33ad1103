/*
 * The measurement stop actions under the name SwitchMaps gives them: the MeasurementAction constants.
 */
package unnamed;

public abstract class StopAction {
    public static final MeasurementAction STARTED = MeasurementAction.STARTED;
    public static final MeasurementAction SEND_STOP = MeasurementAction.SEND_STOP;
    public static final MeasurementAction FINISH = MeasurementAction.FINISH;
    public static final MeasurementAction IGNORE = MeasurementAction.IGNORE;

    public static MeasurementAction[] values() {
        return MeasurementAction.values();
    }
}
