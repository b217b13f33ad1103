/*
 * A change of the device's rotation, in degrees.
 */
package unnamed;

public final class RotationEvent {
    public final int degrees;

    public RotationEvent(int degrees) {
        this.degrees = degrees;
    }
}
