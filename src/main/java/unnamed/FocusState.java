/*
 * Two roles. For PCM playback it tracks audio focus: focusId grows with every request or release,
 * so a focus event or answer carrying an older id is stale, and granted tells whether the latest
 * request holds focus. DEFAULT is the shared instance passed as the default decoding options of a
 * subtitle decoder.
 */
package unnamed;

public final class FocusState {
    public static final FocusState DEFAULT = new FocusState();

    public long focusId;
    public boolean granted;
}
