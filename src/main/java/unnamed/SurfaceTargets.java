/*
 * The use case target bits of a surface output: 1 preview, 2 video capture, 4 image capture.
 * describe names the bits that are set, joined by "|", for example "PREVIEW|VIDEO_CAPTURE".
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceTargets {
    public static final int PREVIEW = 1;
    public static final int VIDEO_CAPTURE = 2;
    public static final int IMAGE_CAPTURE = 4;

    public static String describe(int targets) {
        ArrayList<String> names = new ArrayList<>();
        if ((targets & PREVIEW) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & VIDEO_CAPTURE) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & IMAGE_CAPTURE) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
