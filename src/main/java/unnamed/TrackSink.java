/*
 * Where a TrackOutputManager submits the frames of finished requests; closed with the manager.
 */
package unnamed;

public interface TrackSink {
    void submit(Frame frame);

    void close();
}
