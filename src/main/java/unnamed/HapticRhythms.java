/*
 * The vibration pattern of each haptic rhythm performTactileCue accepts, as alternating off and on
 * times in milliseconds starting with an off time.
 */
package unnamed;

public final class HapticRhythms {
    public static long[] pattern(String rhythm) {
        switch (rhythm) {
            case "gentle":
                return new long[]{0, 40};
            case "pulse":
                return new long[]{0, 80, 120, 80};
            case "wave":
                return new long[]{0, 40, 60, 80, 60, 120, 60, 80, 60, 40};
            default:
                // heartbeat: a short beat, then a longer one.
                return new long[]{0, 60, 100, 120};
        }
    }
}
