/*
 * The failure handler of an unbind's writes: kind 0 the password reset (key 772), kind 1 the
 * unbind command (key 769). The unbind fails with the write's message if it is still pending, and
 * a temporary connection opened for it is closed.
 */
package unnamed;

import kotlin.Unit;

public final class BindingSuccessCallback implements CompletionCallback {
    public final RingBridge bridge;
    public final PendingBinding binding;
    public final int kind;

    public BindingSuccessCallback(RingBridge bridge, PendingBinding binding, int kind) {
        this.bridge = bridge;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RingBridge.failUnbind(bridge, kind == 0 ? "RING_PASSWORD_RESET_FAILED" : "RING_UNBIND_FAILED", (String) value, binding, 8);
        return Unit.INSTANCE;
    }
}
