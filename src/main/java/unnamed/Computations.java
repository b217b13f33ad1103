/*
 * Checks on arguments of number formatting, as the Kotlin runtime's checkRadix.
 */
package unnamed;

public final class Computations {
    private Computations() {
    }

    // Character.MIN_RADIX to Character.MAX_RADIX, 2 to 36, are accepted.
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
