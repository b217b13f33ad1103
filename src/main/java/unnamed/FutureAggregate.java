/*
 * Combines a list of input futures into one future whose result is a List of their results, kept
 * in input order. The constructor creates the result future (delegate), gives each input an
 * ItemDoneListener tagged with its index, and runs those listeners on the given executor; an empty
 * input list completes at once. The results list is shared by the per-input listeners and is
 * pre-sized so that each index has a slot. cancel goes to every input before the delegate, and the
 * untimed get first waits on the inputs in order, stopping at the first failure when failFast is
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class FutureAggregate implements ListenableFuture {
    /**
     * Inputs in result order; cancel and get check this for null before they iterate it.
     */
    public ArrayList futures;
    /**
     * One slot per input, aligned with futures by index.
     */
    public ArrayList results;
    public final boolean failFast;
    /**
     * Starts at the number of inputs.
     */
    public final AtomicInteger remaining;
    public final CompleterFuture delegate;
    /**
     * The constructor calls set on this for an empty input list right after delegate is created,
     * so it must be non-null by then.
     */
    public FutureCompleter listener;

    public FutureAggregate(ArrayList futures, boolean failFast, CallbackExecutor executorService) {
        this.futures = futures;
        this.results = new ArrayList(futures.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(futures.size());
        this.delegate = FutureAdapter.getFuture(
                new BleSession(19, this));
        this.addListener(new ResultTask(6, this), DirectExecutors.instance());
        // No inputs: the aggregate completes at once with an empty list.
        if (this.futures.isEmpty()) {
            ArrayList copy;
            FutureCompleter completer = this.listener;
            copy = new ArrayList(this.results);
            completer.set(copy);
        } else {
            // Fill with nulls so that slot i exists for input i, whatever order the inputs finish
            // in.
            for (int i = 0; i < this.futures.size(); ++i) {
                this.results.add(null);
            }
            int index = 0;
            ArrayList copy;
            copy = this.futures;
            for (; index < copy.size(); ++index) {
                ListenableFuture future = (ListenableFuture) copy.get(index);
                // Each listener gets its index and its own future, and runs on executorService.
                future.addListener(new ItemDoneListener(this, index, future), executorService);
            }
        }
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.inner.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Inputs are cancelled first; the returned value comes only from cancelling the delegate.
        ArrayList target = this.futures;
        if (target != null) {
            int size = target.size();
            for (int index = 0; index < size; ++index) {
                Object item = target.get(index);
                ListenableFuture future = (ListenableFuture) item;
                future.cancel(mayInterruptIfRunning);
            }
        }
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() {
        try {
            CompleterFuture latch = this.delegate;
            ArrayList futureHolder;
            futureHolder = this.futures;
            // Waits on the inputs in order before reading the delegate. A failed input is done
            // after get throws, so the inner loop ends and the wait moves to the next input.
            if (futureHolder != null && !this.isDone()) {
                int size = futureHolder.size();
                int index = 0;
                outer:
                while (index < size) {
                    Object it = futureHolder.get(index);
                    index = index + 1;
                    Future future = (ListenableFuture) it;
                    while (future.isDone() == false) {
                        try {
                            future.get();
                        } catch (Error exc) {
                            throw exc;
                        } catch (InterruptedException exc) {
                            throw exc;
                        } catch (Throwable exc) {
                            // In fail-fast mode one failed input ends the wait for the others.
                            if (this.failFast) {
                                break outer;
                            }
                        }
                    }
                }
            }
            // Once the inputs are settled, this blocks until the delegate has the combined list.
            return (List) latch.inner.get();
        } catch (Throwable thrown) {
            // Every throwable, InterruptedException included, is rethrown as is, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.inner.isDone();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        // Unlike get(), this does not wait on each input first; it only waits on the delegate
        // until the timeout.
        return (List) this.delegate.inner.get(timeout, timeUnit);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
