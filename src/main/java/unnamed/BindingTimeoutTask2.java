/*
 * Marks an unbind once its write has gone out: kind 0 (the password reset) makes the binding
 * active, so the ring's key 772 answer is taken for it; kind 1 (the unbind command) confirms it,
 * so the key 769 answer is.
 */
package unnamed;

import kotlin.Unit;

public final class BindingTimeoutTask2 implements CommandCallback {
    public final PendingBinding binding;
    public final int kind;

    public BindingTimeoutTask2(PendingBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object check() {
        if (kind == 0) {
            binding.active = true;
        } else {
            binding.confirmed = true;
        }
        return Unit.INSTANCE;
    }
}
