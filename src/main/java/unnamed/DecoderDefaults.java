/*
 * The decoder settings a renderer uses unless told otherwise; DEFAULT is the shared one.
 */
package unnamed;

public final class DecoderDefaults {
    public static final DecoderDefaults DEFAULT = new DecoderDefaults();

    private DecoderDefaults() {
    }
}
