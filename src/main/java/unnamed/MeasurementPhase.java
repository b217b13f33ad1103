/*
 * Where a manual measurement stands: waiting for the ring to confirm the start, measuring,
 * waiting for the stop to be confirmed, or finished.
 */
package unnamed;

public enum MeasurementPhase {
    STARTING,
    MEASURING,
    STOPPING,
    FINISHED
}
