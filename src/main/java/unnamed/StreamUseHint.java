/*
 * A hint about how a camera output stream will be used, one of the platform's stream use hint
 * constants.
 */
package unnamed;

public final class StreamUseHint implements StreamUseHintKind {
    public final long value;

    public StreamUseHint(long value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "StreamUseHint(value=" + this.value + ')';
    }
}
