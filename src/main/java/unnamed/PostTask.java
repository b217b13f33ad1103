/*
 * A Runnable with a kind. Kind 1 runs the task it wraps. Kind 12 hands a DeviceDataParser's
 * locked reading to its measurement listener, copied through the parser's JSON mapper. Kinds 0
 * and 10 listen to a finished future: kind 0 passes its value or failure to a callback, kind 10
 * resumes a suspended coroutine with it, or cancels the coroutine when the future was cancelled.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.ResultKt;

public final class PostTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostTask(Object task, int kind) {
        this.kind = kind;
        this.first = task;
        this.second = null;
    }

    public PostTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((Runnable) first).run();
                return;
            case 12: {
                DeviceDataParser parser = (DeviceDataParser) first;
                BodyBaseModel model = (BodyBaseModel) second;
                DeviceDataParser.applyResult(parser, model);
                MeasurementListener listener = parser.device;
                if (listener != null) {
                    try {
                        listener.onLockData(parser.gson.fromJson(parser.gson.toJson(model), BodyBaseModel.class), model.device);
                    } catch (Exception e) {
                        listener.onLockData(model, model.device);
                    }
                }
                return;
            }
            default: {
                Future future = (Future) first;
                Object value = null;
                Throwable failure = null;
                try {
                    value = future.get();
                } catch (ExecutionException e) {
                    failure = e.getCause() != null ? e.getCause() : e;
                } catch (CancellationException | InterruptedException e) {
                    failure = e;
                }
                if (kind == 0) {
                    ImageFutureCallback callback = (ImageFutureCallback) second;
                    if (failure == null) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailure(failure);
                    }
                } else if (failure instanceof CancellationException) {
                    ((SuspendedContinuation) second).cancel(null);
                } else {
                    ((SuspendedContinuation) second).resumeWith(failure == null ? value : ResultKt.createFailure(failure));
                }
            }
        }
    }
}
