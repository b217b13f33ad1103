/*
 * An IntPredicate that accepts every int except zero.
 */
package unnamed;

import java.util.function.IntPredicate;

public final class NonZeroPredicate implements IntPredicate {
    @Override
    public final boolean test(int value) {
        return value != 0;
    }
}
