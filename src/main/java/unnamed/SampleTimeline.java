/*
 * The time source a TimestampCursor measures against, picked by kind.
 */
package unnamed;

public final class SampleTimeline {
    public final int kind;

    public SampleTimeline(int kind) {
        this.kind = kind;
    }
}
