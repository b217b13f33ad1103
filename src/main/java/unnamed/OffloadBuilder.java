package unnamed;

/**
 * Collects offload flags for an OffloadSupport.
 */
public final class OffloadBuilder {
    public boolean isFormatSupported;
    public boolean secondaryOffloadGapless;
    public boolean secondaryOffloadTrimmed;

    public OffloadBuilder() {
    }

    public final OffloadSupport build() {
        // A secondary flag set without isFormatSupported is passed to Errors.illegalState, and
        // null is returned if that call comes back.
        if (!this.isFormatSupported && (this.secondaryOffloadGapless || this.secondaryOffloadTrimmed)) {
            Errors.illegalState("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
        }

        return new OffloadSupport(this);
    }
}
