/*
 * Whether a format can be played with audio offload, and with which secondary features, as an
 * OffloadBuilder collected them.
 */
package unnamed;

public final class OffloadSupport {
    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isTrimSupported;

    public OffloadSupport(OffloadBuilder builder) {
        this.isFormatSupported = builder.isFormatSupported;
        this.isGaplessSupported = builder.secondaryOffloadGapless;
        this.isTrimSupported = builder.secondaryOffloadTrimmed;
    }
}
