/*
 * Worker-thread task of a PcmPlaybackPlayer, chosen by mode. Mode 0 drains the write queue into
 * the audio track without blocking: each chunk's result is answered once all of its bytes are in
 * the track, and it runs again shortly while the track is full. Once the queue is empty after a
 * finish, it pads with silence until the track has played every written frame, then answers the
 * finish and ends the session. Mode 1 runs after focus is lost and ends the active session with
 * PCM_FOCUS_LOST.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

public final class DrainRunnable implements Runnable {
    public final PcmPlaybackPlayer player;
    public final int mode;

    public DrainRunnable(PcmPlaybackPlayer player, int mode) {
        this.player = player;
        this.mode = mode;
    }

    @Override
    public void run() {
        PcmPlaybackPlayer player = this.player;
        if (mode == 1) {
            if (player.activeSessionId != null) {
                PcmPlaybackPlayer.sendError(player, player.activeSessionId);
                player.release("PCM_FOCUS_LOST");
            }
            return;
        }
        AudioTrack track = player.audioTrack;
        PlaybackBuffer buffer = player.pendingWrite;
        if (player.disposed.get() || track == null || buffer == null) {
            return;
        }
        try {
            while (!player.writeQueue.isEmpty()) {
                PendingWrite pending = (PendingWrite) player.writeQueue.peek();
                int remaining = pending.bytes.length - pending.offset;
                int written = track.write(pending.bytes, pending.offset, remaining, AudioTrack.WRITE_NON_BLOCKING);
                if (written < 0) {
                    throw new IllegalStateException("AudioTrack write failed: " + written);
                }
                pending.offset += written;
                player.bufferedBytes -= written;
                buffer.framesWritten += written / 2;
                if (written > 0) {
                    player.playing = true;
                }
                if (pending.offset < pending.bytes.length) {
                    // The track is full; try again once some of it has played.
                    player.workerHandler.postDelayed(this, 10L);
                    return;
                }
                player.writeQueue.remove();
                pending.result.complete(null);
            }
            CallResult finish = player.pendingResult;
            if (finish == null) {
                return;
            }
            long played = track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
            // A frame count's worth of time after the last write, plus two seconds, is the most a
            // finish waits for the head position to catch up.
            long expectedMs = buffer.framesWritten * 1000L / 24000L;
            boolean timedOut = SystemClock.elapsedRealtime() - player.frameCounter > expectedMs + 2000L;
            if (played < buffer.framesWritten && !timedOut) {
                // Silence pushes the last frames out of a track that waits for a full buffer.
                track.write(player.silenceBuffer, 0, player.silenceBuffer.length, AudioTrack.WRITE_NON_BLOCKING);
                player.workerHandler.postDelayed(this, 20L);
                return;
            }
            player.pendingResult = null;
            finish.complete(null);
            player.release("PCM_CANCELLED");
        } catch (Exception e) {
            PcmPlaybackPlayer.sendError(player, player.activeSessionId);
            player.release("PCM_AUDIO_ERROR");
        }
    }
}
