/*
 * The default encoder registry; Companion is its companion object.
 */
package unnamed;

public final class DefaultEncoders {
    public static final EncodersCompanion Companion = new EncodersCompanion();

    private DefaultEncoders() {
    }
}
