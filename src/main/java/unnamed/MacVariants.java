/*
 * The variant an HMAC parameters builder starts with.
 */
package unnamed;

public final class MacVariants {
    public static final KeyVariant DEFAULT_VARIANT = KeyVariant.NO_PREFIX;

    private MacVariants() {
    }
}
