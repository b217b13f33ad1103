/*
 * The standard session configuration.
 */
package unnamed;

/**
 * Holds STANDARD, the SessionOption of kind 0, the standard configuration.
 */
public final class SessionOptionDefaults {
    public static final SessionOption STANDARD = new SessionOption(0);

    private SessionOptionDefaults() {
    }
}
