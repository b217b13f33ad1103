/*
 * Singleton function object that registers a select clause on an AwaitState: if the awaited state
 * is already complete it stores the result on the registration at once, otherwise it installs a
 * completion handler that resumes the registration later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public final class OnAwaitRegFunction extends ReflectedFunction implements TriFunction {
    public static final OnAwaitRegFunction INSTANCE = new OnAwaitRegFunction(3, AwaitState.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object instance, Object select, Object ignored) {
        AwaitState awaitState = (AwaitState) instance;
        SelectRegistration registration = (SelectRegistration) select;
        AtomicReferenceFieldUpdater updater = AwaitState.STATE;
        while (true) {
            Object state = AwaitState.STATE.get(awaitState);
            // Completed values are stored unboxed, except failures, which are kept as the
            // ResultFailure itself.
            if (!(state instanceof IncompleteState)) {
                registration.result = !(state instanceof ResultFailure) ? StateBoxes.unbox(state) : state;
            } else {
                // A negative tryStart means the state changed concurrently, so the loop re-reads
                // it.
                if (awaitState.tryStart(state) < 0) {
                    continue;
                }
                // The completion handle is kept on registration.disposable, and the third invoke
                // argument is not used.
                registration.disposable = Handles.invokeOnCompletion(awaitState, true, new AwaitResumeHandler(awaitState, registration, 0));
            }
            return Unit.INSTANCE;
        }
    }

    public OnAwaitRegFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
