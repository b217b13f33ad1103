/*
 * An unbind's deadlines: kind 0 the temporary connection did not become ready, kind 1 the ring did
 * not answer the password reset, kind 2 it did not answer the unbind command. The unbind fails if
 * it is still the pending one, closing a temporary connection.
 */
package unnamed;

public final class BindingTimeoutTask implements Runnable {
    public final RingBridge bridge;
    public final PendingBinding binding;
    public final int kind;

    public BindingTimeoutTask(RingBridge bridge, PendingBinding binding, int kind) {
        this.bridge = bridge;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            RingBridge.failUnbind(bridge, "RING_UNBIND_TIMEOUT", "未能连接要解除绑定的翼戒，原绑定已保留", binding, 8);
            return;
        }
        RingBridge.failUnbind(bridge, "RING_UNBIND_TIMEOUT", "翼戒解绑回执超时，原绑定已保留", binding, 8);
    }
}
