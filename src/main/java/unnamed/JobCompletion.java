/*
 * Job that hands completion, cancellation and resume calls on to a CompletionDelegate. Cancelling
 * calls tryComplete with the cancellation as cause, normal completion calls it with a null cause,
 * and a failure the delegate does not take is logged unless z is true. registerHandler installs a
 * single completion handler through an atomic field updater and calls it at once if the delegate
 * is already pending.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JobCompletion extends JobSupport implements Job, Completable {
	public final CompletionDelegate delegate;

	@Override
	public final void cancel(CancellationException cancellationException) {
		// Repeat calls are ignored once cancelled; a null exception is replaced by a
		// JobCancellationException that names this job.
		if (isCancelled()) {
			return;
		}
		if (cancellationException == null) {
			cancellationException = new JobCancellationException(getCancelMessage(), null, this);
		}
		cancelWith(cancellationException);
	}

	@Override
	public final Object resume(Object obj) {
		return this.delegate.resume(obj);
	}

	@Override
	public final void handleJobException(boolean z, Throwable th) {
		if (!this.delegate.tryComplete(false, th) && !z) {
			Logs.log(this.context, th);
		}
	}

	@Override
	public final void onCompleted(Object obj) {
		Unit unit = (Unit) obj;
		this.delegate.tryComplete(false, null);
	}

	@Override
	public final Object tryResume(Object obj, Continuation continuation) {
		return this.delegate.tryResume(obj, continuation);
	}

	public final void registerHandler(CompletionHandler completionhandler) {
		CompletionDelegate delegate = this.delegate;
		AtomicReferenceFieldUpdater updater = CompletionDelegate.HANDLER_UPDATER;
		// Install the handler while no state has been recorded yet.
		do {
			if (updater.compareAndSet(delegate, null, completionhandler)) {
				return;
			}
		} while (updater.get(delegate) == null);
		// The slot was not null: a HANDLER_PENDING value is swapped for HANDLER_INVOKED before the
		// handler runs with closeCause(), and any other value ends the loop.
		Object current;
		while (true) {
			current = updater.get(delegate);
			Marker pending = HandlerStates.HANDLER_PENDING;
			if (current != pending) {
				break;
			}
			Marker invoked = HandlerStates.HANDLER_INVOKED;
			// Already completed: mark the handler as invoked and call it right away.
			do {
				if (updater.compareAndSet(delegate, pending, invoked)) {
					completionhandler.invoke(delegate.closeCause());
					return;
				}
			} while (updater.get(delegate) == pending);
		}
		if (current == HandlerStates.HANDLER_INVOKED) {
			StateChecks.fail("Another handler was already registered and successfully invoked");
			return;
		}
		Failures.fail("Another handler is already registered: ", current);
	}

	@Override
	public final void cancelWith(Throwable th) {
		// The cast means only a CancellationException may be passed; any other Throwable throws
		// ClassCastException.
		CancellationException cancellation = (CancellationException) th;
		this.delegate.tryComplete(true, cancellation);
		finish(cancellation);
	}

	// A new window layout is offered to the channel, as the layout flow's callback.
	public final void onLayoutChanged(LayoutInfo info) {
		resume(info);
	}

	public JobCompletion(CoroutineContext coroutineContext, CompletionDelegate completionDelegate) {
		super(coroutineContext, true);
		this.delegate = completionDelegate;
	}
}
