/*
 * check() returns, as a boxed Boolean, whether the owner's unbindRequest is still this exact
 * target by reference and owner.isActive(target) holds. Both mode branches run the same test.
 */
package unnamed;

public final class ConditionCheck implements CommandCallback {
    public final int mode;
    public final RingBridge owner;
    public final PendingBinding target;

    public ConditionCheck(RingBridge ringBridge, PendingBinding pendingBinding, int i) {
        mode = i;
        owner = ringBridge;
        target = pendingBinding;
    }

    @Override
    public final Object check() {
        int mode = this.mode;
        boolean condition = false;
        PendingBinding target = this.target;
        RingBridge owner = this.owner;

        switch (mode) {
            case 0:
                // && short-circuits, so isActive is not called once unbindRequest refers to
                // another object.
                if (owner.unbindRequest == target && owner.isActive(target)) {
                    condition = true;
                }
                return condition;
            default:
                if (owner.unbindRequest == target && owner.isActive(target)) {
                    condition = true;
                }
                return condition;
        }
    }
}
