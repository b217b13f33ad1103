/*
 * Plays PCM audio on request from a platform method channel and reports events on a second event
 * channel. onMethodCall only checks the call and posts a task to a dedicated worker thread, where
 * start, stop, write and finish do their work. Audio focus is tracked in two ways. focusState
 * holds a counter that makes older focus requests stale. The volatile focusToken is non-null
 * exactly while focus is held. release clears the track and all session fields, fails every
 * waiting result with one reason, and abandons focus.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PcmPlaybackPlayer implements MethodCallHandler, TextureRenderer {
    public final Handler mainHandler;
    /**
     * Runs on its own HandlerThread; the worker tasks, the stop runnable and the focus listener
     * all run here.
     */
    public final Handler workerHandler;
    /**
     * Once set, onListen keeps the old sink, new calls fail with PCM_DISPOSED, and setFocusGranted
     * does nothing.
     */
    public final AtomicBoolean disposed;
    public final AudioManager audioManager;
    public final FocusState focusState;
    /**
     * Holds PendingWrite entries, whose results release fails in queue order.
     */
    public final ArrayDeque writeQueue;
    public final byte[] silenceBuffer;
    public final DrainRunnable stopRunnable;
    public CallbackSlot eventSink;
    public Object pendingSession;
    public AudioTrack audioTrack;
    public String activeSessionId;
    public Integer audioSessionId;
    public PlaybackBuffer pendingWrite;
    public CallResult pendingResult;
    public int bufferedBytes;
    public long frameCounter;
    public boolean playing;

    /**
     * Read once per call in onMethodCall and passed to the worker task. Each grant creates a new
     * Object, so two grant periods never share a token.
     */
    public volatile Object focusToken;

    public AudioFocusRequest audioFocusRequest;
    public FocusChangeListener focusListener;

    public PcmPlaybackPlayer(BitmapDecoderBase registrar, Context context) {
        MethodChannelHolder methodChannel = new MethodChannelHolder(registrar, "com.norvinex.agent/pcm_playback", 1);
        MethodChannelHolder eventChannel = new MethodChannelHolder(registrar, "com.norvinex.agent/pcm_playback/events", 0);

        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread thread = new HandlerThread("sample-pcm-playback");
        thread.start();
        workerHandler = new Handler(thread.getLooper());
        disposed = new AtomicBoolean(false);
        Object service = context.getSystemService("audio");
        // Stays null if the service is not an AudioManager. requestAudioFocus then returns false,
        // and release abandons nothing.
        audioManager = (service instanceof AudioManager ? (AudioManager) service : null);
        focusState = new FocusState();
        writeQueue = new ArrayDeque<>();
        silenceBuffer = new byte[4800];
        stopRunnable = new DrainRunnable(this, 0);

        methodChannel.setCallHandler(this);

        eventChannel.setStreamHandler(this);
    }

    public static void sendError(PcmPlaybackPlayer player, String sessionId) {
        // The error event is posted to the main handler, not run on the calling thread.
        player.mainHandler.post(new EventRunnable(player, null, sessionId, "error", 6));
    }

    @Override
    public void onListen(CallbackSlot sink) {
        if (!this.disposed.get()) {
            this.eventSink = sink;
        }

    }

    @Override
    public void onMethodCall(MultiPurposeHolder call, MethodResult result) {
        // An unknown method name gets notImplemented before the session id is looked at.
        if (!ArrayUtil.toSet(new String[]{"start", "stop", "write", "finish"}).contains((String) call.primary)) {
            result.notImplemented();
            return;
        }

        CallResult callResult = new CallResult(new ResultCallback(6, this, result));
        Object arguments = call.secondary;
        Map map;
        if (arguments instanceof Map) {
            map = (Map) arguments;
        } else {
            map = null;
        }

        Object sessionValue;
        if (map != null) {
            sessionValue = map.get("sessionId");
        } else {
            sessionValue = null;
        }

        String sessionId = sessionValue instanceof String ? (String) sessionValue : null;
        // The session id must be a non-blank String of at most 128 characters. Missing or non-map
        // arguments fail here with PCM_INVALID_SESSION, even after disposal.
        if (sessionId != null && !StringUtil.isBlank(sessionId) && sessionId.length() <= 128) {
            if (this.disposed.get()) {
                callResult.error("PCM_DISPOSED");
            } else {
                Object token = this.focusToken;
                // Only start needs focus. A refused start sends an error event as well as the
                // error result, while other methods reach the worker without focus.
                if (((String) call.primary).equals("start") && token == null) {
                    sendError(this, sessionId);
                    callResult.error("PCM_FOCUS_DENIED");
                } else if (!this.workerHandler.post(new TaskRunnable(this, callResult, call, map, token, sessionId, 3))) {
                    callResult.error("PCM_DISPOSED");
                }
            }
        } else {
            callResult.error("PCM_INVALID_SESSION");
        }
    }

    public final void release(final String reason) {
        this.workerHandler.removeCallbacks(this.stopRunnable);
        FocusState state = this.focusState;
        // The bump makes any focus request still in progress see a changed token in
        // requestAudioFocus and return false.
        state.focusId += 1L;
        state.granted = false;
        AudioTrack track = this.audioTrack;
        this.audioTrack = null;
        this.activeSessionId = null;
        this.pendingWrite = null;
        this.audioSessionId = null;
        this.pendingSession = null;

        // Queued writes fail first, then the single pending call, all with the same reason.
        while (!this.writeQueue.isEmpty()) {
            PendingWrite pending = (PendingWrite) this.writeQueue.remove();
            pending.result.error(reason);
        }

        CallResult pendingCall = this.pendingResult;
        this.pendingResult = null;
        this.bufferedBytes = 0;
        if (pendingCall != null) {
            pendingCall.error(reason);
        }

        // Teardown is best effort; a failing step must not stop the others.
        try {
            if (track != null) {
                track.pause();
            }
        } catch (Exception e) {
        }

        try {
            if (track != null) {
                track.flush();
            }
        } catch (Exception e) {
        }

        try {
            if (track != null) {
                track.release();
            }
        } catch (Exception e) {
        }

        AudioFocusRequest request = this.audioFocusRequest;
        FocusChangeListener listener = this.focusListener;
        this.audioFocusRequest = null;
        this.focusListener = null;

        int sdk;
        try {
            // If reading the SDK level throws, focus is not abandoned.
            sdk = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return;
        }

        AudioManager manager = this.audioManager;
        // A stored AudioFocusRequest is abandoned only on API 26 and later. In every other case
        // the legacy listener form is tried, including when no request was stored.
        if (sdk >= 26 && request != null) {
            if (manager != null) {
                try {
                    AudioFocusHelper.abandon(manager, request);
                } catch (Exception e) {
                }
            }
        } else {
            try {
                if (listener != null && manager != null) {
                    manager.abandonAudioFocus(listener);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Returns true only if the manager answers 1 and the token was not bumped during the call. For
     * example, the token goes from 4 to 5 here; if release runs during the call it becomes 6, and
     * the method returns false whatever the manager answered.
     */
    public final boolean requestAudioFocus(String sessionId, AudioAttributes attributes) {
        AudioManager manager = this.audioManager;
        if (manager == null) {
            return false;
        } else {
            FocusState state = this.focusState;
            state.granted = false;
            long token = state.focusId + 1L;
            state.focusId = token;
            // The listener captures this request's token value.
            FocusChangeListener listener = new FocusChangeListener(this, sessionId, token);
            this.focusListener = listener;
            int result;
            if (Build.VERSION.SDK_INT >= 26) {
                // The built request is kept so release can abandon it. Focus changes are delivered
                // on the worker handler.
                this.audioFocusRequest = AudioFocusRequests.applyFlags(AudioFocusRequests.applyOptions(
                        AudioFocusRequests.builder().setAudioAttributes(attributes)))
                        .setOnAudioFocusChangeListener(listener, this.workerHandler).build();
                result = manager.requestAudioFocus(this.audioFocusRequest);
            } else {
                result = manager.requestAudioFocus(listener, 3, 2);
            }

            // A newer request or release superseded this one while it was pending.
            if (token != state.focusId) {
                return false;
            } else {
                boolean granted;
                if (result == 1) {
                    granted = true;
                } else {
                    granted = false;
                }

                state.granted = granted;
                return granted;
            }
        }
    }

    public final void setFocusGranted(boolean granted) {
        // Acts only on a real change: granting while already granted, or revoking while not
        // granted, does nothing.
        if (!this.disposed.get() && (this.focusToken != null) != granted) {
            Object token;
            if (granted) {
                token = new Object();
            } else {
                token = null;
            }

            this.focusToken = token;
            if (!granted) {
                // Losing focus posts a DrainRunnable built with 1 to the worker; gaining focus
                // posts nothing.
                this.workerHandler.post(new DrainRunnable(this, 1));
            }

        }
    }

    @Override
    public void onCancel() {
        // Events have no sink until onListen runs again.
        this.eventSink = null;
    }
}
