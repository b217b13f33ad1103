/*
 * Implements several unrelated callbacks, choosing the behaviour from switchId and casting target
 * to what that behaviour needs. As a view filter it checks a view against an array of classes. As
 * a consumer it feeds an EventQueue or a SampleSink. As a message handler it deletes web storage
 * data and replies with an encoded result list. As an image listener it keeps settled camera
 * frames. As a reply handler it turns a response into success or a PigeonError failure. A target
 * of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.webkit.WebStorage;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ChannelHandler implements ViewFilter, ValueConsumer, BinaryHandler, MessageChannel.Reply, ImageListener {
    /**
     * Selects the branch in accept, onMessage and onReply; matches and onImageAvailable ignore it.
     */
    public final int switchId;
    /**
     * Its runtime type depends on switchId and on which interface method is called.
     */
    public final Object target;

    public ChannelHandler(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public boolean matches(View view) {
        Class[] classes = (Class[]) this.target;

        // Uses isInstance, so subclasses match too. An empty array matches nothing.
        for (Class type : classes) {
            if (type.isInstance(view)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void accept(Object value) {
        switch (this.switchId) {
            case 13:
                EventQueue queue = (EventQueue) this.target;
                SampleData sample = (SampleData) value;
                TimedItem item = new TimedItem(sample.timestamp, ContinuationInterceptorKey.create(sample.value, sample.duration));
                // Every item is queued, but it is dispatched at once only when no timeout is set
                // or its timestamp has reached the timeout. With a timeout of 1000, a sample at
                // 900 is only queued, while a sample at 1000 is also dispatched.
                queue.items.add(item);
                long timeout = queue.timeout;
                // -9223372036854775807 acts as the no-timeout marker here.
                if (timeout == -9223372036854775807L || sample.timestamp >= timeout) {
                    queue.dispatch(item);
                }
                break;
            default:
                ((SampleSink) this.target).onSample((SampleData) value);
        }
    }

    @Override
    public void onMessage(Object message, ReplyAdapter reply) {
        switch (this.switchId) {
            case 5: {
                ApiHolder holder = (ApiHolder) this.target;
                // The first list element must be a Long. A non-list, an empty list or another type
                // throws here, outside the try, so no reply is sent.
                long identifier = (Long) ((List) message).get(0);
                List result;

                // Success replies with a one-element null list. A PigeonError becomes [code,
                // message, details]. Any other throwable becomes [simple class name, toString,
                // cause and stack trace text].
                try {
                    ((WebStorageApi) holder.registrar.delegate).deleteData(identifier, WebStorage.getInstance());
                    result = Lists.listOfSingle(null);
                } catch (Throwable e) {
                    if (e instanceof PigeonError) {
                        PigeonError error = (PigeonError) e;
                        result = Lists.listOfAll(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Lists.listOfAll(new String[]{e.getClass().getSimpleName(), e.toString(),
                                TextJoin.join("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }
                // The reply goes out on both paths, so each message that gets past the identifier
                // read gets exactly one reply.
                reply.send(result);
                return;
            }
            default: {
                ApiHolder holder = (ApiHolder) this.target;
                long identifier = (Long) ((List) message).get(0);
                List result;

                try {
                    ((WebStorageApi) holder.registrar.delegate).deleteData(identifier, new ResultListener(holder));
                    result = Lists.listOfSingle(null);
                } catch (Throwable e) {
                    if (e instanceof PigeonError) {
                        PigeonError error = (PigeonError) e;
                        result = Lists.listOfAll(new Object[]{error.code, error.message, error.details});
                    } else {
                        result = Lists.listOfAll(new String[]{e.getClass().getSimpleName(), e.toString(),
                                TextJoin.join("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
                    }
                }
                reply.send(result);
                return;
            }
        }
    }

    @Override
    public void onImageAvailable(ImageSource source) {
        try {
            CaptureState state = (CaptureState) this.target;
            try {
                CapturedImage image = (CapturedImage) source.acquireLatestImage();
                // A null image means no frame was available, and nothing happens.
                if (image != null) {
                    KeysetInfo images = state.images;
                    FrameMetadata metadata = image.getMetadata();
                    Object evicted = null;
                    AfState afState;
                    // Without Camera2 metadata there is no afState, so the frame is closed and
                    // dropped.
                    if (metadata instanceof Camera2Metadata) {
                        afState = ((Camera2Metadata) metadata).state;
                    } else {
                        afState = null;
                    }

                    // Only frames with focus, exposure and white balance settled are queued.
                    if (afState == null
                            || (afState.getFocusState() != FocusMode.LOCKED_FOCUSED
                                    && afState.getFocusState() != FocusMode.PASSIVE_FOCUSED
                            || (afState.getAeState() != AeState.CONVERGED || afState.getAwbState() != AwbState.CONVERGED))) {
                        image.close();
                        return;
                    }

                    // The newest frame goes to the front. When three or more frames are already
                    // queued, removeOldest runs first, under the same lock.
                    synchronized (images.lock) {
                        if (((ArrayDeque) images.queue).size() >= 3) {
                            evicted = images.removeOldest();
                        }
                        ((ArrayDeque) images.queue).addFirst(image);
                    }

                    // The evicted frame is closed here only when a listener is set.
                    if (images.listener != null && evicted != null) {
                        ((CapturedImage) evicted).close();
                        return;
                    }
                }
            } catch (IllegalStateException e) {
                if (Log2.isVerbose()) {
                    Log.e("CXCP", "Failed to acquire latest image");
                }
            }
        } catch (Throwable thrown) {
            // Any other throwable is rethrown unchanged, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void reply(Object response) {
        // The cast happens before the switch, so every reply case needs a ReplyCallback target.
        ReplyCallback callback = (ReplyCallback) this.target;
        switch (this.switchId) {
            // All cases decode the same way. A list with more than one element is read as [code,
            // message, details] and completes with a PigeonError failure; a shorter list completes
            // with Unit; anything else fails with channel-error. For example, ["e", "m", null]
            // fails with code "e", while [null] succeeds.
            case 0:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Differs from case 0 only in the channel named: the WebResourceRequest creation
            // channel.
            case 1:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Names the WebResourceResponse creation channel in its connection error.
            case 2:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Names the WebSettings creation channel in its connection error.
            case 3:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Names the WebStorage creation channel in its connection error.
            case 4:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Names the WebView creation channel in its connection error.
            case 6:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Names the WebViewClient creation channel in its connection error.
            case 7:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Names the WebViewPoint creation channel in its connection error.
            case 9:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
            // Ids 5, 8 and any id above 9 land here and name the X509Certificate creation channel.
            default:
                if (response instanceof List) {
                    List list = (List) response;
                    if (list.size() > 1) {
                        String code = (String) list.get(0);
                        String message = (String) list.get(1);
                        String details = (String) list.get(2);
                        PigeonError error = new PigeonError(code, message, details);
                        callback.complete(ResultKt.createFailure(error));
                    } else {
                        callback.complete(Unit.INSTANCE);
                    }
                } else {
                    PigeonError error = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                            "");
                    callback.complete(ResultKt.createFailure(error));
                }
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails. The RuntimeException return type
        // only lets callers write throw before the call.
        throw (T) thrown;
    }

}
