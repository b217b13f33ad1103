/*
 * The state machine of a job whose result others await. state holds a NodeList while the job runs
 * (active, or not started yet), a FinishingState while it completes or is cancelled with handlers
 * or children still to run, and at the end its result: the value (boxed by StateBoxes when it
 * would look incomplete) or a ResultFailure. A job completes once all its children have completed;
 * a failing child cancels its parent, and a cancelled parent cancels its children. Handlers added
 * through invokeOnCompletion run once at completion, and those that handle cancellation run as soon
 * as the job is cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

public class AwaitState implements Job {
    public static final AtomicReferenceFieldUpdater STATE = AtomicReferenceFieldUpdater.newUpdater(AwaitState.class, Object.class, "state");
    // What makeCompleting answers when the job had already completed, or is waiting for a child.
    private static final MarkerSymbol COMPLETING_ALREADY = new MarkerSymbol("COMPLETING_ALREADY");
    private static final MarkerSymbol COMPLETING_WAITING_CHILDREN = new MarkerSymbol("COMPLETING_WAITING_CHILDREN");

    public volatile Object state;
    public ChildHandle parentHandle;

    public AwaitState(boolean active) {
        this.state = new NodeList(active);
    }

    // Makes this job a child of parent (none for null), starting the parent if it was not.
    public final void initParent(AwaitState parent) {
        if (parent == null) {
            return;
        }
        parent.tryStart(parent.state);
        ChildHandle handle = new ChildHandle(this);
        this.parentHandle = (ChildHandle) parent.addNode(handle, 2, true);
    }

    // 1 when this call started the job, 0 when it was already started, -1 when the state changed.
    public final int tryStart(Object state) {
        if (state != this.state) {
            return -1;
        }
        if (state instanceof NodeList) {
            NodeList list = (NodeList) state;
            synchronized (list) {
                if (list.active) {
                    return 0;
                }
                list.active = true;
                return 1;
            }
        }
        return 0;
    }

    public final boolean isCancelled() {
        Object s = this.state;
        return s instanceof ResultFailure || rootCauseOf(s) != null;
    }

    public final String getCancelMessage() {
        return "Job was cancelled";
    }

    @Override
    public void cancel(CancellationException cause) {
        cancelWith(cause != null ? cause : new JobCancellationException(getCancelMessage(), null, this));
    }

    public void cancelWith(Throwable cause) {
        finish(cause);
    }

    // Cancels the job with cause: its cancellation handlers run at once, and it completes with the
    // failure when no child is still running.
    public final void finish(Throwable cause) {
        while (true) {
            Object s = this.state;
            if (!(s instanceof IncompleteState)) {
                return;
            }
            if (s instanceof FinishingState) {
                FinishingState finishing = (FinishingState) s;
                synchronized (finishing) {
                    if (finishing.rootCause != null) {
                        return;
                    }
                    finishing.rootCause = cause;
                }
                notifyCancelling(finishing.list, cause);
                return;
            }
            FinishingState finishing = new FinishingState(((IncompleteState) s).getList(), false, cause);
            if (!STATE.compareAndSet(this, s, finishing)) {
                continue;
            }
            notifyCancelling(finishing.list, cause);
            Object result = makeCompleting(new ResultFailure(false, cause));
            if (result != COMPLETING_ALREADY && result != COMPLETING_WAITING_CHILDREN) {
                afterCompletion(result);
            }
            return;
        }
    }

    // Completes the job with value; false when it had already completed.
    public final boolean complete(Object value) {
        Object result = makeCompleting(value);
        if (result == COMPLETING_ALREADY) {
            return false;
        }
        if (result != COMPLETING_WAITING_CHILDREN) {
            afterCompletion(result);
        }
        return true;
    }

    /**
     * Proposes the job's result (a ResultFailure for a failure). Answers the final state when the
     * job completed at once, COMPLETING_WAITING_CHILDREN when it waits for a child, and
     * COMPLETING_ALREADY when a result had already been proposed.
     */
    public final Object makeCompleting(Object proposedUpdate) {
        while (true) {
            Object s = this.state;
            if (!(s instanceof IncompleteState)) {
                return COMPLETING_ALREADY;
            }
            FinishingState finishing;
            if (s instanceof FinishingState) {
                finishing = (FinishingState) s;
            } else {
                finishing = new FinishingState(((IncompleteState) s).getList(), false, null);
                if (!STATE.compareAndSet(this, s, finishing)) {
                    continue;
                }
            }
            Throwable newRootCause = null;
            synchronized (finishing) {
                if (finishing.isCompleting) {
                    return COMPLETING_ALREADY;
                }
                finishing.isCompleting = true;
                if (finishing.rootCause == null && proposedUpdate instanceof ResultFailure) {
                    newRootCause = ((ResultFailure) proposedUpdate).exception;
                    finishing.rootCause = newRootCause;
                }
            }
            if (newRootCause != null) {
                notifyCancelling(finishing.list, newRootCause);
            }
            if (tryAttachChild(finishing, firstChild(finishing.list), proposedUpdate)) {
                return COMPLETING_WAITING_CHILDREN;
            }
            // No more children may join; one that joined meanwhile is still waited for.
            finishing.list.addLast(new ListClosed(2), 2);
            if (tryAttachChild(finishing, firstChild(finishing.list), proposedUpdate)) {
                return COMPLETING_WAITING_CHILDREN;
            }
            return finalizeFinishingState(finishing, proposedUpdate);
        }
    }

    // Waits for child, or the first later child that has not completed; false when none is left.
    public final boolean tryAttachChild(FinishingState finishing, ChildHandle child, Object proposedUpdate) {
        while (child != null) {
            if (child.childJob.addNode(new FutureCallback(this, finishing, child, proposedUpdate), 1, false) != null) {
                return true;
            }
            child = nextChild(child);
        }
        return false;
    }

    public static ChildHandle nextChild(ChildHandle child) {
        boolean after = false;
        for (CompletionHandlerNode node : child.list.nodes) {
            if (after && node instanceof ChildHandle) {
                return (ChildHandle) node;
            }
            after |= node == child;
        }
        return null;
    }

    private static ChildHandle firstChild(NodeList list) {
        for (CompletionHandlerNode node : list.nodes) {
            if (node instanceof ChildHandle) {
                return (ChildHandle) node;
            }
        }
        return null;
    }

    // Moves the job to its final state and runs its completion handlers; answers that state.
    public final Object finalizeFinishingState(FinishingState finishing, Object proposedUpdate) {
        Throwable rootCause;
        synchronized (finishing) {
            rootCause = finishing.rootCause;
        }
        Object finalState;
        if (rootCause != null) {
            boolean handled = cancelParent(rootCause) || (proposedUpdate instanceof ResultFailure && ((ResultFailure) proposedUpdate).handled);
            finalState = new ResultFailure(handled, rootCause);
        } else {
            finalState = StateBoxes.box(proposedUpdate);
        }
        finishing.list.addLast(new ListClosed(7), 7);
        onCompletionInternal(finalState);
        STATE.compareAndSet(this, finishing, finalState);
        if (parentHandle != null) {
            parentHandle.dispose();
        }
        // Handlers of cancellation already ran if the job was cancelled.
        for (CompletionHandlerNode node : finishing.list.nodes) {
            if (rootCause == null || !node.handlesCancel()) {
                node.onCancellation(rootCause);
            }
        }
        return finalState;
    }

    // A failed job tells its parent; a cancellation needs no handling.
    private boolean cancelParent(Throwable cause) {
        boolean isCancellation = cause instanceof CancellationException;
        ChildHandle parent = this.parentHandle;
        return parent == null ? isCancellation : parent.childCancelled(cause) || isCancellation;
    }

    // A child failed with cause: this job is cancelled with it.
    public final boolean childCancelled(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        finish(cause);
        return true;
    }

    private void notifyCancelling(NodeList list, Throwable cause) {
        list.addLast(new ListClosed(4), 4);
        for (CompletionHandlerNode node : list.nodes) {
            if (node.handlesCancel()) {
                node.onCancellation(cause);
            }
        }
    }

    private static Throwable rootCauseOf(Object state) {
        if (!(state instanceof FinishingState)) {
            return null;
        }
        synchronized (state) {
            return ((FinishingState) state).rootCause;
        }
    }

    /**
     * Runs node when the job completes (a node that handlesCancel also when it is cancelled).
     * If that has already happened, the node runs at once when invokeImmediately is set, and
     * null is returned.
     */
    public final CompletionHandlerNode invokeOnCompletion(boolean invokeImmediately, CompletionHandlerNode node) {
        return addNode(node, node.handlesCancel() ? 4 : 1, invokeImmediately);
    }

    private CompletionHandlerNode addNode(CompletionHandlerNode node, int permissionBits, boolean invokeImmediately) {
        node.job = this;
        while (true) {
            Object s = this.state;
            if (!(s instanceof IncompleteState)) {
                if (invokeImmediately) {
                    node.onCancellation(s instanceof ResultFailure ? ((ResultFailure) s).exception : null);
                }
                return null;
            }
            Throwable rootCause = rootCauseOf(s);
            if (node.handlesCancel() && rootCause != null) {
                if (invokeImmediately) {
                    node.onCancellation(rootCause);
                }
                return null;
            }
            if (((IncompleteState) s).getList().addLast(node, permissionBits)) {
                return node;
            }
            if (permissionBits == 2) {
                // Too late to join a completing parent.
                return null;
            }
            // The list is closing: the job is about to reach its final state.
            Thread.yield();
        }
    }

    // The job's value, suspending the caller until the job completes; a failure is thrown.
    public final Object awaitValue(Continuation continuation) {
        while (true) {
            Object s = this.state;
            if (!(s instanceof IncompleteState)) {
                if (s instanceof ResultFailure) {
                    throw AwaitState.<RuntimeException>sneakyThrow(((ResultFailure) s).exception);
                }
                return StateBoxes.unbox(s);
            }
            if (tryStart(s) >= 0) {
                break;
            }
        }
        SuspendedContinuation waiter = new SuspendedContinuation(1, CoroutineIntrinsicsKt.intercepted(continuation));
        waiter.prepare();
        invokeOnCompletion(true, new AwaitResumeHandler(this, waiter, 1));
        return waiter.awaitResult();
    }

    // Called with the final state after the job completed.
    public void afterCompletion(Object state) {
    }

    // Called with the final state just before the job reaches it.
    public void onCompletionInternal(Object state) {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
