/*
 * Suspending operations on channels. run emits every element of channel to collector, in order,
 * until the channel has no more; with consume set the channel is cancelled at the end, with the
 * failure if one ended the run. Its state across suspensions is kept in a CoroutineStateMachine,
 * which calls run again (with null arguments) to go on.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SuspendOps {
    private static final int HAS_NEXT = 1;
    private static final int EMIT = 2;

    public static Object run(SuspendOwner collector, SuspendScope channel, boolean consume, Continuation continuation) {
        CoroutineStateMachine frame;
        if (continuation instanceof CoroutineStateMachine && (((CoroutineStateMachine) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CoroutineStateMachine) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CoroutineStateMachine(continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = frame.result;
        Throwable failure = null;
        try {
            int label = frame.label;
            if (label == 0) {
                frame.savedOwner = collector;
                frame.savedScope = channel;
                frame.savedFlag = consume;
                frame.savedTarget = channel.iterator();
            } else {
                ResultKt.throwOnFailure(result);
            }
            while (true) {
                if (label != HAS_NEXT) {
                    frame.label = HAS_NEXT;
                    result = frame.savedTarget.hasNext(frame);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                if (!(Boolean) result) {
                    break;
                }
                frame.label = EMIT;
                if (frame.savedOwner.emit(frame.savedTarget.next(), frame) == suspended) {
                    return suspended;
                }
                label = EMIT;
            }
        } catch (Throwable thrown) {
            failure = thrown;
        }
        if (frame.savedFlag) {
            CancellationException cause = null;
            if (failure instanceof CancellationException) {
                cause = (CancellationException) failure;
            } else if (failure != null) {
                cause = new CancellationException("Channel was consumed, consumer had failed");
                cause.initCause(failure);
            }
            frame.savedScope.cancel(cause);
        }
        if (failure != null) {
            throw SuspendOps.<RuntimeException>sneakyThrow(failure);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
