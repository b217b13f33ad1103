/*
 * Adds two ints in long arithmetic and throws ArithmeticException when the exact sum does not fit
 * in an int.
 */
package unnamed;

/**
 * Overflow-checked arithmetic on {@code int} operands.
 */
public abstract class IntMath {
    public static int checkedAdd(int i,
                          int j) {
                long l = (long) i + j;
                int result = (int) l;

                // Narrowing changes the value only on overflow: checkedAdd(Integer.MAX_VALUE, 1)
                // gives 2147483648 as a long, which casts to -2147483648, so it throws.
                if (l != result) {
                        throw new ArithmeticException(
                                "overflow: checkedAdd(" + i + ", " + j + ")");
                    }
                return result;
            }

}
