/*
 * The activities that are started, and the PCM player whose audio focus follows them: focus is
 * granted while at least one tracked activity is started.
 */
package unnamed;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ActivityTracker {
    public static final Set<Activity> activities = new LinkedHashSet<>();
    public static PcmPlaybackPlayer player;

    private ActivityTracker() {
    }
}
