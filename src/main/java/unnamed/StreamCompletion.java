/*
 * Completes one stream's deferred result and, when the last stream of a group finishes, moves the
 * owning FrameStream's state forward. A non-null result that is not a FailureCode becomes a
 * ClosableResult offered to the deferred, and it is closed if the deferred does not take it. A
 * null or FailureCode result completes the deferred with a FailureCode. Then the shared latch is
 * decremented. The call that brings it to zero also decrements pendingStreams, and the call that
 * brings that to zero changes the frame state by compare-and-set.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class StreamCompletion extends DeferredBase implements ResultSink {
    public final FrameStream stream;
    public final int startIndex;
    public final int endIndex;
    public final Counter latch;
    /**
     * The completed stream's track id and the key of its sample buffer, as TrackOutputManager
     * reads them.
     */
    public int trackId;
    public int key;

    public StreamCompletion(final FrameStream frameStream, final int n, final int endIndex, final Counter latch) {
        super();
        this.stream = frameStream;
        this.startIndex = n;
        this.endIndex = endIndex;
        this.latch = latch;
    }

    @Override
    public final void onComplete(Object obj) {
        // Null and FailureCode are the two cases without a result; any other value must be a
        // ResultHandle, or the cast throws ClassCastException.
        final boolean isFailure = obj instanceof FailureCode;

        final ResultHandle handle = (ResultHandle) (!isFailure && obj != null ? obj : null);
        ClosableResult a;
        if (handle != null) {
            // There are three ways to get a closable: acquire the handle itself, acquire what the
            // handle unwraps to, or wrap the handle with a ResultCloser.
            if (handle instanceof ClosableResult) {
                a = ((ClosableResult) handle).acquire();
            } else {
                final ClosableResult closable = (ClosableResult) handle.unwrap(ClassKeys.of(ClosableResult.class));
                if (closable != null) {
                    a = closable.acquire();
                } else {
                    final ResultCloser closer = new ResultCloser(handle);
                    a = new ClosableResult(handle, closer);
                }
            }
            // The result is released here if it could not be delivered
            if (!((AwaitState) this.deferred).complete(new ResultWrapper(a))) {
                // The deferred refused the result, so no one owns it and it is closed here.
                if (a instanceof AutoCloseable) {
                    a.close();
                } else if ((Object) a instanceof ExecutorService) {
                    final ExecutorService executorService = (ExecutorService) (Object) a;
                    // The common pool is never shut down.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            boolean interrupted = false;
                            // Waits in one-day steps until terminated. The first interrupt
                            // triggers shutdownNow, later ones are ignored, and the thread's
                            // interrupt flag is set again at the end.
                            while (!terminated) {
                                try {
                                    terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                }
                                catch (InterruptedException ex) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    // A result that is neither closable nor an executor is reported, and the
                    // method returns here, skipping the latch decrement.
                    Errors.reportUnclosable();
                    return;
                }
            }
        } else {
            // A null result completes with code 2; an incoming FailureCode is wrapped again with
            // the same code, so FailureCode(5) stays 5.
            final int n = 1;
            final AwaitState awaitState = (AwaitState) this.deferred;
            int a2;
            if (!isFailure && obj != null) {
                a2 = n;
            } else if (obj == null) {
                a2 = 2;
            } else {
                a2 = ((FailureCode)obj).code;
            }
            obj = new FailureCode(a2);
            awaitState.complete(new ResultWrapper((FailureCode)obj));
        }
        this.latch.getClass();
        // Only the call that brings the latch to zero goes on; earlier completions stop here.
        if (Counter.UPDATER.decrementAndGet(this.latch) == 0) {
            final Iterator iterator = this.stream.listeners.iterator();
            iterator.getClass();
            // The listener set must be empty here; if it has any element, an error from
            // EncodingErrors.forIterator is thrown.
            if (iterator.hasNext()) {
                throw EncodingErrors.forIterator(iterator);
            }
            final FrameStream stream = this.stream;
            stream.pendingStreams.getClass();
            // pendingStreams counts the frame's unfinished streams; only the last one to finish
            // changes the state.
            if (Counter.UPDATER.decrementAndGet(stream.pendingStreams) != 0) {
                return;
            } else {
                final AtomicState stateRef = stream.state;
                Object a3;
                // Retries until the compare-and-set succeeds, reading the state again each time.
                // FRAME_INFO_COMPLETE becomes COMPLETE, STARTED becomes STREAM_RESULTS_COMPLETE,
                // and any other state throws IllegalStateException.
                do {
                    a3 = stateRef.value;
                    switch ((FrameState) a3) {
                        default: {
                            throw new IllegalStateException("Unexpected frame state for " + stream + "! State is " + (FrameState)a3 + " ");
                        }
                        case FRAME_INFO_COMPLETE: {
                            obj = FrameState.COMPLETE;
                            break;
                        }
                        case STARTED: {
                            obj = FrameState.STREAM_RESULTS_COMPLETE;
                            break;
                        }
                    }
                } while (!stateRef.compareAndSet(a3, obj));
                final Iterator iterator2 = stream.listeners.iterator();
                iterator2.getClass();
                if (iterator2.hasNext()) {
                    throw EncodingErrors.forIterator(iterator2);
                }
                // The listener check runs a third time only when the frame has reached COMPLETE.
                if (obj == FrameState.COMPLETE) {
                    final Iterator iterator3 = stream.listeners.iterator();
                    iterator3.getClass();
                    if (iterator3.hasNext()) {
                        throw EncodingErrors.forIterator(iterator3);
                    }
                }
            }
        }
    }
}
