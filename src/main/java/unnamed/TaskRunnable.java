/*
 * Runs one of several deferred tasks chosen by kind, unpacking up to six untyped arguments whose
 * types depend on that kind. Kind 0 hands its arguments to KeysetInfo.handleEntry, and kind 1
 * performs a reverse geocode through LocationHelper. Kind 2 delivers an error to the callback only
 * for the first caller that flips the shared AtomicBoolean. Any other kind runs a PCM playback
 * command on a PcmPlaybackPlayer and reports the outcome through the style argument's complete
 * call, with null for success and an error code otherwise.
 */
package unnamed;

import android.location.Geocoder;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Argument order and types must match what run casts them to for the given kind; a mismatch
     * fails with ClassCastException once run executes.
     */
    public TaskRunnable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((KeysetInfo) first).handleEntry((StreamController) second, (StreamController) third, (Response) fourth, (Response) fifth, (Map.Entry) sixth);
                return;
            case 1:
                Geocoder geocoder = (Geocoder) first;
                Location current = (Location) second;
                Handler handler = (Handler) third;
                AtomicBoolean completed = (AtomicBoolean) fourth;
                TimeoutHolder timeoutHolder = (TimeoutHolder) fifth;
                ErrorCallback callback = (ErrorCallback) sixth;
                try {
                    // Asks for at most one address at the current location; any exception thrown
                    // here is reported as "failed" with a null result.
                    LocationHelper.onGeocodeResult(handler, completed, timeoutHolder, callback,
                            geocoder.getFromLocation(current.getLatitude(), current.getLongitude(), 1));
                } catch (Exception exception) {
                    LocationHelper.postResult(handler, completed, timeoutHolder, callback, null, "failed");
                }
                return;
            case 2:
                AtomicBoolean completedLocation = (AtomicBoolean) first;
                TimeoutHolder timeoutHolderLocation = (TimeoutHolder) second;
                ErrorCallback callbackLocation = (ErrorCallback) third;
                String errorKey = (String) fourth;
                String errorMessage = (String) fifth;
                Handler handlerLocation = (Handler) sixth;
                // Only the first caller to flip completed reports, and that caller also removes
                // the pending timeout runnable from the handler.
                if (completedLocation.compareAndSet(false, true)) {
                    Runnable runnable = (Runnable) timeoutHolderLocation.value;
                    if (runnable != null) {
                        handlerLocation.removeCallbacks(runnable);
                    }
                    callbackLocation.onError(errorKey, errorMessage);
                }
                return;
            default:
                PcmPlaybackPlayer player = (PcmPlaybackPlayer) first;
                CallResult style = (CallResult) second;
                MultiPurposeHolder holder = (MultiPurposeHolder) third;
                Map<String, Object> arguments = (Map<String, Object>) fourth;
                Object pendingTrack = fifth;
                String pendingSessionId = (String) sixth;
                AtomicBoolean disposed = player.disposed;
                DrainRunnable drainRunnable = player.stopRunnable;
                Handler handlerPcm = player.workerHandler;
                ArrayDeque<PendingWrite> pendingWriteQueue = player.writeQueue;
                // A disposed player rejects every command before the method name is read.
                if (disposed.get()) {
                    style.complete("PCM_DISPOSED");
                    return;
                }
                try {
                    String method = (String) holder.primary;
                    switch (method) {
                        case "start": {
                            // Only a sampleRate of 24000 is accepted, which matches the fixed-rate
                            // track built below.
                            if (!ObjectsUtil.areEqual(arguments.get("sampleRate"), 24000)) {
                                style.complete("PCM_INVALID_FORMAT");
                            } else {
                                // Start proceeds only if the token passed in is still the player's
                                // current focus token; identity is compared, not equality.
                                boolean isLatest = pendingTrack != null && pendingTrack == player.focusToken;
                                if (!isLatest) {
                                    PcmPlaybackPlayer.sendError(player, pendingSessionId);
                                    style.complete("PCM_FOCUS_DENIED");
                                } else {
                                    // The previous session is released with PCM_CANCELLED before
                                    // the new session id and token are stored.
                                    player.release("PCM_CANCELLED");
                                    player.activeSessionId = pendingSessionId;
                                    player.pendingSession = pendingTrack;
                                    AudioAttributes attributes = new AudioAttributes.Builder()
                                            .setUsage(1)
                                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                            .build();
                                    // If focus is refused, an error is sent for the session, the
                                    // session is released again, and start fails with
                                    // PCM_FOCUS_DENIED.
                                    if (!player.requestAudioFocus(pendingSessionId, attributes)) {
                                        PcmPlaybackPlayer.sendError(player, pendingSessionId);
                                        player.release("PCM_FOCUS_DENIED");
                                        style.complete("PCM_FOCUS_DENIED");
                                    } else {
                                        int minBufferSize = AudioTrack.getMinBufferSize(24000, AudioFormat.CHANNEL_OUT_MONO,
                                                AudioFormat.ENCODING_PCM_16BIT);
                                        if (minBufferSize <= 0) {
                                            throw new IllegalStateException("Check failed.");
                                        }
                                        AudioTrack audioTrack = new AudioTrack.Builder()
                                                .setAudioAttributes(attributes)
                                                .setAudioFormat(new AudioFormat.Builder()
                                                        .setSampleRate(24000)
                                                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                                        .build())
                                                .setTransferMode(AudioTrack.MODE_STREAM)
                                                .setBufferSizeInBytes(Math.max(minBufferSize, 4800))
                                                .build();
                                        player.audioTrack = audioTrack;
                                        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                                            throw new IllegalStateException("Check failed.");
                                        }
                                        // Capacity is read through AudioTrackCompat on API 31 and
                                        // later and directly on earlier versions, and it sizes the
                                        // PlaybackBuffer.
                                        int bufferCapacity = Build.VERSION.SDK_INT >= 31 ? AudioTrackCompat.bufferCapacityInFrames(audioTrack) : audioTrack.getBufferCapacityInFrames();
                                        player.pendingWrite = new PlaybackBuffer(bufferCapacity);
                                        player.audioSessionId = null;
                                        player.playing = false;
                                        // frameCounter holds an elapsedRealtime timestamp in
                                        // milliseconds. It is reset here, when the write queue
                                        // goes from empty to non-empty, and when finish is
                                        // requested.
                                        player.frameCounter = SystemClock.elapsedRealtime();
                                        // The focus may have moved on while the track was being built.
                                        boolean stillCurrent = player.pendingSession != null
                                                && player.pendingSession == player.focusToken;
                                        if (!stillCurrent) {
                                            PcmPlaybackPlayer.sendError(player, pendingSessionId);
                                            player.release("PCM_CANCELLED");
                                            style.complete("PCM_FOCUS_DENIED");
                                        } else {
                                            audioTrack.play();
                                            style.complete(null);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case "write":
                        case "finish": {
                            // write and finish apply only to the active session with a live track
                            // whose token still holds focus; anything else completes with
                            // PCM_STALE_SESSION.
                            if (ObjectsUtil.areEqual(player.activeSessionId, pendingSessionId) && player.audioTrack != null) {
                                boolean isCurrent = player.pendingSession != null && player.pendingSession == player.focusToken;
                                if (isCurrent) {
                                    // Once finish has stored its completion, any further write or
                                    // finish is refused.
                                    if (player.pendingResult != null) {
                                        style.complete("PCM_ALREADY_FINISHING");
                                    } else {
                                        if (method.equals("write")) {
                                            Object chunk = arguments.get("bytes");
                                            byte[] chunkBytes = chunk instanceof byte[] ? (byte[]) chunk : null;
                                            // A chunk must be non-empty, have an even byte count
                                            // for whole 16-bit samples, and fit under the
                                            // 262144-byte limit together with what is already
                                            // buffered; with 262000 bytes buffered, a 200-byte
                                            // chunk is rejected.
                                            if (chunkBytes == null || chunkBytes.length == 0 || chunkBytes.length % 2 != 0 || chunkBytes.length > 262144 - player.bufferedBytes) {
                                                style.complete("PCM_INVALID_OR_OVERSIZE_CHUNK");
                                                return;
                                            }
                                            if (pendingWriteQueue.isEmpty()) {
                                                player.frameCounter = SystemClock.elapsedRealtime();
                                            }
                                            // The style is stored with the chunk and is not
                                            // completed in this method.
                                            pendingWriteQueue.add(new PendingWrite(chunkBytes, style));
                                            player.bufferedBytes += chunkBytes.length;
                                        } else {
                                            // finish stores its completion as pendingResult
                                            // instead of completing now.
                                            player.pendingResult = style;
                                            player.frameCounter = SystemClock.elapsedRealtime();
                                        }
                                        // Removing before posting keeps at most one drain runnable
                                        // queued on the worker handler.
                                        handlerPcm.removeCallbacks(drainRunnable);
                                        handlerPcm.post(drainRunnable);
                                    }
                                    return;
                                }
                            }
                            style.complete("PCM_STALE_SESSION");
                            break;
                        }
                        case "stop":
                            // stop releases only a matching session but always completes with
                            // null, even for a stale session id.
                            if (ObjectsUtil.areEqual(player.activeSessionId, pendingSessionId)) {
                                player.release("PCM_CANCELLED");
                            }
                            style.complete(null);
                            break;
                        default:
                            // An unrecognized method returns without completing style.
                            return;
                    }
                } catch (Exception e) {
                    PcmPlaybackPlayer.sendError(player, player.activeSessionId);
                    player.release("PCM_AUDIO_ERROR");
                    style.complete("PCM_AUDIO_ERROR");
                }
        }
    }
}
