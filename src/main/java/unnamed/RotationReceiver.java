/*
 * Takes the rotation its camera's output must be turned by, in degrees.
 */
package unnamed;

public interface RotationReceiver {
    void onRotationChanged(int degrees);
}
