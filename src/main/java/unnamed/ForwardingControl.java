/*
 * Camera controls that pass every call on to another set of controls.
 */
package unnamed;

/**
 * Subclasses can override any single call; each call they leave alone goes to base with the same
 * argument.
 */
public abstract class ForwardingControl implements ControlApi {
    /**
     * The controls every call is passed to; each method returns base's PendingResult as it is.
     */
    private final ControlApi base;

    public ForwardingControl(ControlApi base) {
        this.base = base;
    }

    @Override
    public PendingResult applyAction(ControlAction action) {
        return base.applyAction(action);
    }

    @Override
    public PendingResult setRatio(float ratio) {
        return base.setRatio(ratio);
    }

    @Override
    public PendingResult setLevel(float level) {
        return base.setLevel(level);
    }

    @Override
    public PendingResult setEnabled(boolean enabled) {
        return base.setEnabled(enabled);
    }
}
