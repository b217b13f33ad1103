/*
 * Receives the scale's device data answer; it is kept in the settings store until the answer comes.
 */
package unnamed;

public interface DataCallback {
}
