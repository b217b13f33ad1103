/*
 * Option keys of an image capture's output: the requested format and the flag asking for both a
 * RAW and a JPEG surface.
 */
package unnamed;

public final class CaptureOptions {
    public static final OptionKey FORMAT_OPTION = OptionKey.create("camerax.core.imageCapture.outputFormat", Integer.class);
    public static final OptionKey MULTI_SURFACE_FLAG = OptionKey.create("camerax.core.imageCapture.rawAndJpeg", Integer.class);

    private CaptureOptions() {
    }
}
