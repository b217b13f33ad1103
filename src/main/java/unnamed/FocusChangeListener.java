/*
 * Audio focus listener of one PCM playback request. Each change goes to the player's worker
 * thread as a GattTask carrying the session id and the request's focus id, so a change for an
 * older request is ignored there.
 */
package unnamed;

import android.media.AudioManager;

public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final PcmPlaybackPlayer player;
    public final String sessionId;
    public final long focusId;

    public FocusChangeListener(PcmPlaybackPlayer player, String sessionId, long focusId) {
        this.player = player;
        this.sessionId = sessionId;
        this.focusId = focusId;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        player.workerHandler.post(new GattTask(player, sessionId, focusId, focusChange, 2));
    }
}
