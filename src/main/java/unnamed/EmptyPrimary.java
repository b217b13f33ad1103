/*
 * The shared empty value a kind 10 MultiPurposeHolder keeps in primary.
 */
package unnamed;

public final class EmptyPrimary {
    public static final EmptyPrimary INSTANCE = new EmptyPrimary();

    private EmptyPrimary() {
    }
}
