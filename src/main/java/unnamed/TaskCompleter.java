/*
 * Completes a task once, with a result or an exception; the task runs its completion listeners
 * when that happens, or at once for a listener added after it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Completes its Task once. setResult and setException both call finish, which marks the task
 * complete under its lock and takes a snapshot of the waiting listeners. It then notifies them
 * after leaving the lock, and a second completion throws IllegalStateException.
 */
public final class TaskCompleter {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.finish(result, null);
    }

    public void setException(Exception exception) {
        task.finish(null, exception);
    }

    public static final class Task {
        private final ArrayList<CompletionListener> listeners = new ArrayList<>();
        private boolean complete;
        public Object result;
        public Exception exception;

        public synchronized boolean isComplete() {
            return complete;
        }

        public void addListener(CompletionListener listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return;
                }
            }
            // A listener added after completion runs here at once, on the caller's thread and
            // outside the lock, instead of being queued.
            listener.onComplete(this);
        }

        void finish(Object value, Exception error) {
            ArrayList<CompletionListener> waiting;
            synchronized (this) {
                if (complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                complete = true;
                result = value;
                exception = error;
                // Copying and clearing under the lock lets the callbacks run unlocked, and each
                // queued listener is called exactly once.
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (CompletionListener listener : waiting) {
                listener.onComplete(this);
            }
        }
    }
}
