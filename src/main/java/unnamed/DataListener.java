/*
 * Hears the data a scale reports about itself and its records; its events are the speed
 * callback's (SpeedCallback), under the role name the listeners use.
 */
package unnamed;

public interface DataListener extends SpeedCallback {
}
