/*
 * The audio encodings a device plays directly, each with its channel masks (EncodingChannelMasks),
 * and the most channels any of them takes. DEFAULT_PROFILES holds stereo 16-bit PCM only;
 * ENCODING_MAP gives the surround encodings (AC-3 5, E-AC-3 6, DTS 7, DTS-HD 8, Dolby TrueHD 14,
 * E-AC-3 JOC 18) with their largest channel count.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DirectPlaybackProfiles {
    public static final DirectPlaybackProfiles DEFAULT_PROFILES = new DirectPlaybackProfiles(Collections.singletonList(EncodingChannelMasks.DEFAULT_ENTRY));
    public static final Map ENCODING_MAP;

    public final List profiles;
    public final int maxChannelCount;

    static {
        HashMap map = new HashMap();
        map.put(5, 6);
        map.put(6, 8);
        map.put(7, 6);
        map.put(8, 8);
        map.put(14, 8);
        map.put(18, 8);
        ENCODING_MAP = Collections.unmodifiableMap(map);
    }

    public DirectPlaybackProfiles(List profiles) {
        this.profiles = profiles;
        int max = 0;
        for (Object profile : profiles) {
            max = Math.max(max, ((EncodingChannelMasks) profile).maxChannelCount);
        }
        this.maxChannelCount = max;
    }
}
