/*
 * Checks that a radix is one that Integer.toString and Integer.parseInt accept.
 */
package unnamed;

public final class RadixCheck {
    public static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    public static int checkRadix(int radix) {
        return check(radix);
    }
}
