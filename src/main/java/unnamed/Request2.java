/*
 * A capture request whose progress is reported to track and result listeners: the frame it
 * produces, the tracks it writes (by track id) and whether its output is suppressed.
 */
package unnamed;

import java.util.Map;

public interface Request2 {
    Frame getFrame();

    Map getTrackMap();

    boolean isSuppressed();
}
