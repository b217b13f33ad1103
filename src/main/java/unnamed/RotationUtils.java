/*
 * Rotation arithmetic in degrees.
 */
package unnamed;

public final class RotationUtils {
    private RotationUtils() {
    }

    // The same rotation within 0 to 359, e.g. -90 becomes 270 and 450 becomes 90.
    public static int normalize(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }
}
