/*
 * The frame a request produces, handed to a TrackSink once the request's outputs are written.
 */
package unnamed;

public interface Frame {
}
