/*
 * Stand-in for the Flutter engine's named channels (the host is not served by any registry).
 * Mode 1, or a codec object, builds a method channel: a handler answers the calls the Dart side
 * sends, and invokeMethod sends a call the other way. Mode 0 builds an event channel: a stream
 * handler is told when the Dart side listens and is handed the sink for the events. Channels
 * register by name on creation; the Dart side is played by whoever looks a channel up with find
 * and calls dispatch, listen and cancelListen, and sets dartSide to receive invokeMethod calls
 * (one Dart side for every channel, as one engine serves them all).
 * cancel(cause) tears a channel down: it drops its handlers and leaves the registry.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class MethodChannelHolder {
    private static final Map<String, MethodChannelHolder> CHANNELS = new LinkedHashMap<>();

    public final Object messenger;
    public final String name;
    /** 0 for an event channel, 1 for a method channel. */
    public final int mode;
    /** The method codec named at creation, or null for the standard one. */
    public final MethodCodec codec;
    public MethodCallHandler callHandler;
    public TextureRenderer streamHandler;
    /** The Dart side, which takes the calls channels send with invokeMethod; null while none runs. */
    public static DartReceiver dartSide;
    /** The sink handed to the stream handler while the Dart side listens. */
    public CallbackSlot sink;

    public MethodChannelHolder(Object messenger, String name, int mode) {
        this(messenger, name, mode, null);
    }

    public MethodChannelHolder(Object messenger, String name, MethodCodec codec) {
        this(messenger, name, 1, codec);
    }

    private MethodChannelHolder(Object messenger, String name, int mode, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.mode = mode;
        this.codec = codec;
        synchronized (CHANNELS) {
            CHANNELS.put(name, this);
        }
    }

    /** The channel registered under the name, or null. */
    public static MethodChannelHolder find(String name) {
        synchronized (CHANNELS) {
            return CHANNELS.get(name);
        }
    }

    /** attachCallHandler and attachStreamHandler under the names PcmPlaybackPlayer uses. */
    public void setCallHandler(MethodCallHandler handler) {
        attachCallHandler(handler);
    }

    public void setStreamHandler(TextureRenderer handler) {
        attachStreamHandler(handler);
    }

    /** Sets the handler of incoming calls; null removes it. */
    public void attachCallHandler(MethodCallHandler handler) {
        callHandler = handler;
    }

    /** Sets the stream handler; null removes it. */
    public void attachStreamHandler(TextureRenderer handler) {
        streamHandler = handler;
    }

    /**
     * Delivers a call from the Dart side; without a handler it is answered notImplemented. A
     * handler that throws answers an error carrying the exception's message and stack trace, as
     * the engine's channel does.
     */
    public void dispatch(MultiPurposeHolder call, MethodResult result) {
        MethodCallHandler handler = callHandler;
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, result);
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + name, "Failed to handle method call", e);
            result.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** The Dart side starts listening: the stream handler gets the sink the events go to. */
    public void listen(CallbackSlot eventSink) {
        sink = eventSink;
        if (streamHandler != null) {
            streamHandler.onListen(eventSink);
        }
    }

    /** The Dart side stops listening. */
    public void cancelListen() {
        sink = null;
        if (streamHandler != null) {
            streamHandler.onCancel();
        }
    }

    /**
     * Sends a call to the Dart side. Without a Dart handler the call is only logged and the
     * callback, if any, is answered notImplemented, as the engine does when nothing handles it.
     */
    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        DartReceiver receiver = dartSide;
        if (receiver == null) {
            Log.i("MethodChannel", name + " -> " + method + " " + arguments);
            if (callback != null) {
                callback.notImplemented();
            }
            return;
        }
        receiver.onCall(name, method, arguments, callback != null ? callback : IGNORE);
    }

    /** The Dart side's end of the calls the app sends. */
    public interface DartReceiver {
        void onCall(String channel, String method, Object arguments, MethodResult result);
    }

    /** Tears the channel down: a listening stream is cancelled and the channel leaves the registry. */
    public void cancel(Object cause) {
        if (sink != null) {
            cancelListen();
        }
        callHandler = null;
        streamHandler = null;
        synchronized (CHANNELS) {
            CHANNELS.remove(name, this);
        }
    }

    private static final MethodResult IGNORE = new MethodResult() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
