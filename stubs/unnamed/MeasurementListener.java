/*
 * Stand-in for the lefu scale SDK's measurement listener (the SDK is not served by any registry):
 * interim readings while the weight settles, the locked reading, and an overload.
 */
package unnamed;

public interface MeasurementListener {
    void onProcessData(BodyBaseModel model, DeviceInfo device);

    void onLockData(BodyBaseModel model, DeviceInfo device);

    default void onOverWeight(DeviceInfo device) {
    }
}
