/*
 * The radix check under the name CallbackDispatcher calls it by: RadixCheck.check.
 */
package unnamed;

public final class Radix {
    public static int check(int radix) {
        return RadixCheck.check(radix);
    }
}
