/*
 * The shared empty value a kind 10 MultiPurposeHolder keeps in secondary.
 */
package unnamed;

public final class EmptySecondary {
    public static final EmptySecondary INSTANCE = new EmptySecondary();

    private EmptySecondary() {
    }
}
