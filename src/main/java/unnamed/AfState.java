/*
 * The 3A state a capture result reports: autofocus, auto-exposure and auto-white-balance.
 */
package unnamed;

/**
 * Holds the autofocus, auto-exposure and auto-white-balance states of one capture result; they are
 * set once in the constructor and read back through the getters, and the focus state is typed as a
 * FocusMode.
 */
public final class AfState {
    public final FocusMode focusState;
    public final AeState aeState;
    public final AwbState awbState;

    public AfState(FocusMode focusState, AeState aeState, AwbState awbState) {
        this.focusState = focusState;
        this.aeState = aeState;
        this.awbState = awbState;
    }

    public FocusMode getFocusState() {
        return focusState;
    }

    public AeState getAeState() {
        return aeState;
    }

    public AwbState getAwbState() {
        return awbState;
    }
}
