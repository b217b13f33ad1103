/*
 * Checks a session's surface configuration before it is used.
 */
package unnamed;

public final class SurfaceValidator {
    private SurfaceValidator() {
    }

    public static void validate(SurfaceConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("A surface configuration is required.");
        }
    }
}
