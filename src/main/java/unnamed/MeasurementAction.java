/*
 * What the bridge does after a manual measurement changed phase: nothing, report that it started,
 * send the stop command, or finish the measurement.
 */
package unnamed;

public enum MeasurementAction {
    IGNORE,
    STARTED,
    SEND_STOP,
    FINISH
}
