/*
 * Audio focus listener of an audio session: each change is passed to the session's focus
 * callback, and a permanent loss gives the focus up.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioSession session;
    public final TimeoutHolder holder;

    public AudioFocusListener(AudioSession session, TimeoutHolder holder) {
        this.session = session;
        this.holder = holder;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        session.focusCallbacks.onEvent(focusChange);
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && session.focusListener == holder.value) {
            session.abandonFocus();
        }
    }
}
