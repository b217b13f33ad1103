/*
 * Failure callback of the device password write that answers a function list asking for
 * authentication. A failure on the same connection while the answer is still awaited reports the
 * authentication as failed, as a refused answer does.
 */
package unnamed;

import kotlin.Unit;

public final class BondingCallback implements CompletionCallback {
    public final long generation;
    public final RingBridge bridge;

    public BondingCallback(long generation, RingBridge bridge) {
        this.generation = generation;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(Object message) {
        RingBridge ringBridge = this.bridge;
        if (this.generation == ringBridge.connectStartTimestamp && ringBridge.passwordAnswerAwaited) {
            ringBridge.failConnection("RING_PASSWORD_AUTH_FAILED", "翼戒密码认证失败");
        }
        return Unit.INSTANCE;
    }
}
