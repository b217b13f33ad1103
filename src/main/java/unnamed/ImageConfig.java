/*
 * The configuration of an image capture use case: options read through the bundle it wraps.
 */
package unnamed;

public final class ImageConfig implements DelegatingLookup {
    public static final OptionKey INPUT_FORMAT_OPTION = OptionKey.create("camerax.core.imageInput.inputFormat", Integer.class);
    public static final OptionKey TARGET_FORMAT_OPTION = OptionKey.create("camerax.core.imageCapture.bufferFormat", Integer.class);
    public static final OptionKey FALLBACK_OPTION = OptionKey.create("camerax.core.imageCapture.captureBundle", Object.class);

    public final ScopedMap config;

    public ImageConfig(ScopedMap config) {
        this.config = config;
    }

    @Override
    public ScopedMap delegate() {
        return config;
    }

    /** The option's value, or fallback when the option is not set. */
    public Object getOption(OptionKey key, Object fallback) {
        return getOrDefault(key, fallback);
    }

    /** The input format; the option must be set. */
    public int getFormat() {
        return (Integer) getValue(INPUT_FORMAT_OPTION);
    }
}
