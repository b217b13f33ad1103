/*
 * A result that arrives later. As a future it is completed once with set or setException and runs
 * its listeners then. In the share role it holds the caller's result of a share-sheet call made in
 * result mode until the sheet reports back; begin refuses a second such call while one is
 * waiting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public class PendingResult implements ListenableFuture, ResultCompleter, PendingFuture {
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable exception;

    // Share role: true while no result-mode share is waiting for the sheet.
    public final AtomicBoolean idle = new AtomicBoolean(true);
    public MethodResult callback;

    public boolean begin(MethodResult result) {
        if (idle.compareAndSet(true, false)) {
            this.callback = result;
            return true;
        }
        result.error("Share callback error", "prior share-sheet did not call back, did you await it? Maybe use non-result variant", null);
        return false;
    }

    /** Share role: answers the waiting share with what the sheet reported; the next may begin. */
    public void report(Object chosen) {
        if (idle.compareAndSet(false, true)) {
            callback.success(chosen);
        }
    }

    public boolean set(Object value) {
        return complete(value, null, false);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    // As a completer: complete sets the value, fail the failure.
    @Override
    public void complete(Object value) {
        set(value);
    }

    @Override
    public void fail(Throwable error) {
        setException(error);
    }

    private boolean complete(Object value, Throwable throwable, boolean cancel) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            this.done = true;
            this.cancelled = cancel;
            this.value = value;
            this.exception = throwable;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, new CancellationException(), true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long remaining = deadline - System.nanoTime();
            if (remaining <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, remaining);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        if (cancelled) {
            throw (CancellationException) exception;
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return value;
    }
}
