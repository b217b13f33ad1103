/*
 * A small function object picked by kind. Kind 1 is the suspend block that closes a camera on its
 * own dispatcher: it has nothing left to do there and finishes with Unit. Any other kind compares
 * its two arguments, for a collector that drops a value equal to the one before it.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;

public final class StateHolder implements SuspendFunction2 {
    public final int arity;
    public final Object completion;
    public final int kind;

    public StateHolder(int arity, Object completion, int kind) {
        this.arity = arity;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 1) {
            return Unit.INSTANCE;
        }
        return Objects.equals(first, second);
    }
}
