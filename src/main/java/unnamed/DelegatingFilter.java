/*
 * Sends each of its overridden control operations straight to the wrapped ControlApi and returns
 * that call's PendingResult unchanged. The same ControlApi is also given to the superclass
 * constructor, so both layers refer to one object.
 */
package unnamed;

public final class DelegatingFilter extends ForwardingControl {
    public final ControlApi delegate;

    public DelegatingFilter(ControlApi controlApi) {
        super(controlApi);
        this.delegate = controlApi;
    }

    @Override // unnamed.ForwardingControl
    public final PendingResult applyAction(ControlAction action) {
        return this.delegate.applyAction(action);
    }

    @Override // unnamed.ForwardingControl
    public final PendingResult setRatio(float f) {
        return this.delegate.setRatio(f);
    }

    @Override // unnamed.ForwardingControl
    public final PendingResult setLevel(float f) {
        return this.delegate.setLevel(f);
    }

    @Override // unnamed.ForwardingControl
    public final PendingResult setEnabled(boolean z) {
        return this.delegate.setEnabled(z);
    }
}
