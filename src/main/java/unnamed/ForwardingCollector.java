/*
 * Collects a stream and passes each value on to the downstream collector, except a value that the
 * equivalence function finds equal to the one passed on before it. ref keeps that last value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ForwardingCollector implements ValueCollector {
    public final ResultRef ref;
    public final ValueCollector downstream;
    public final StateHolder areEquivalent;
    private boolean hasValue;

    public ForwardingCollector(ResultRef ref, ValueCollector downstream, StateHolder areEquivalent) {
        this.ref = ref;
        this.downstream = downstream;
        this.areEquivalent = areEquivalent;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        if (hasValue && Boolean.TRUE.equals(areEquivalent.invoke(ref.value, value))) {
            return Unit.INSTANCE;
        }
        hasValue = true;
        ref.value = value;
        return downstream.emit(value, continuation);
    }
}
