/*
 * The focus and metering control of a camera.
 */
package unnamed;

public interface FocusSource {
}
