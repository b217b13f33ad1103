/*
 * The first frame was rendered to output at renderTimeMs.
 */
package unnamed;

public final class FirstFrameEvent {
    public final EventStamp stamp;
    public final Object output;
    public final long renderTimeMs;

    public FirstFrameEvent(EventStamp stamp, Object output, long renderTimeMs) {
        this.stamp = stamp;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }
}
