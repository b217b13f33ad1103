/*
 * A coroutine block picked by kind. Kind 6 sends a value to the Dart side through the event sink
 * the holder keeps, when one is listening.
 */
package unnamed;

import kotlin.Unit;

public final class SendEventTask implements SuspendFunction2 {
    public final TaggedHolder holder;
    public final Object value;
    public final Object completion;
    public final int kind;

    public SendEventTask(TaggedHolder holder, Object value, Object completion, int kind) {
        this.holder = holder;
        this.value = value;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CallbackSlot sink = (CallbackSlot) holder.value;
        if (sink != null) {
            sink.success(value);
        }
        return Unit.INSTANCE;
    }
}
