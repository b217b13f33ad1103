/*
 * On each value, completes the inherited deferred, then moves the frame's atomic state one step
 * forward and checks the frame's listeners. The deferred is completed before the state check, so
 * it is already done even when an illegal state throws afterwards.
 */
package unnamed;

import java.util.Iterator;

/**
 * Completes the deferred value and advances the frame to its next state.
 */
public final class FrameStateHandler extends CallbackBase implements ValueCallback {
    public final FrameRecord frame;

    public FrameStateHandler(FrameRecord frame) {
        super();
        this.frame = frame;
    }

    @Override
    public final void onValue(Object value) {
        ((DeferredValue) deferred).complete(new CompletedValue(value));
        FrameRecord frame = this.frame;
        AtomicState state = frame.state;
        Object current;
        FrameState next;
        // Retry loop: the next state is recomputed from a fresh read until compareAndSet succeeds,
        // so a concurrent change is not overwritten. STARTED moves to FRAME_INFO_COMPLETE and
        // STREAM_RESULTS_COMPLETE moves to COMPLETE; any other state, such as a second call after
        // COMPLETE, throws IllegalStateException and leaves the state unchanged.
        do {
            current = state.value;
            FrameState currentState = (FrameState) current;
            switch (currentState) {
                case STARTED:
                    next = FrameState.FRAME_INFO_COMPLETE;
                    break;
                case STREAM_RESULTS_COMPLETE:
                    next = FrameState.COMPLETE;
                    break;
                default:
                    throw new IllegalStateException("Unexpected frame state for " + frame + "! State is " + currentState + " ");
            }
        } while (!state.compareAndSet(current, next));
        // Any registered listener makes this throw through EncodingErrors.unexpectedElement, so
        // the method returns normally only when the listener collection is empty.
        Iterator iterator = frame.listeners.iterator();
        if (iterator.hasNext()) {
            throw EncodingErrors.unexpectedElement(iterator);
        }
        if (next == FrameState.COMPLETE) {
            Iterator completeIterator = frame.listeners.iterator();
            if (completeIterator.hasNext()) {
                throw EncodingErrors.unexpectedElement(completeIterator);
            }
        }
    }
}
