/*
 * Runs one remote method call and completes a task with its outcome. run invokes the registered
 * remote call with the client and the completer. Remote and runtime failures become exceptions on
 * the task, while a DeadObjectException propagates to the caller. notifyListener records the
 * completer in the dispatcher's listener map and attaches a completion listener to its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ListenerTaskCall extends BaseTaskCall {
    public final TaskCompleter completer;
    public final MethodRegistration method;
    public final SubtitleParserFactory resultHolder;

    public ListenerTaskCall(int i, MethodRegistration methodRegistration, TaskCompleter taskCompleter, SubtitleParserFactory subtitleParserFactory) {
        super(i);
        this.completer = taskCompleter;
        this.method = methodRegistration;
        this.resultHolder = subtitleParserFactory;
        // Type 2 calls cannot use a method that auto-resolves missing features. failArgument is
        // expected to throw, and the throw null after it only ends the constructor.
        if (i == 2 && methodRegistration.autoResolve) {
            LocationMethodHandler.failArgument("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final boolean isAutoResolve(ClientContext clientContext) {
        return this.method.autoResolve;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ClientContext clientContext) {
        return (ApiFeature[]) this.method.payload;
    }

    @Override
    public final void failStatus(Status status) {
        this.resultHolder.getClass();
        // A status that carries a resolution becomes a StatusFailure, and any other status becomes
        // a StatusException.
        this.completer.setException(status.getResolution() != null ? new StatusFailure(status) : new StatusException(status));
    }

    @Override
    public final void failException(Exception exc) {
        this.completer.setException(exc);
    }

    @Override
    public final void run(ClientContext clientContext) {
        TaskCompleter taskCompleter = this.completer;
        try {
            try {
                // The remote call does not declare the remote exceptions it can throw.
                if (false) {
                    throw (DeadObjectException) null;
                }
                ((RemoteCall) ((MethodRegistration) this.method.source).payload).accept(clientContext.client, taskCompleter);
            } catch (DeadObjectException e) {
                // A dead binder is rethrown rather than recorded on the task, so the caller can
                // react to the lost connection. Other remote exceptions are turned into a failure
                // status.
                throw e;
            } catch (RemoteException e2) {
                failStatus(BaseTaskCall.toStatus(e2));
            } catch (RuntimeException e3) {
                taskCompleter.setException(e3);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void notifyListener(EventDispatcher eventDispatcher, boolean z) {
        Boolean bool = z;
        Map map = (Map) eventDispatcher.listeners;
        TaskCompleter taskCompleter = this.completer;
        // The flag is stored per completer, so calling this again for the same call overwrites the
        // earlier value.
        map.put(taskCompleter, bool);
        // The CompletionListener gets both the dispatcher and the completer, so it can act on the
        // map entry once the task finishes.
        taskCompleter.task.addListener(new CompletionListener(eventDispatcher, taskCompleter));
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
