/*
 * A partial result of a request, kept by a TrackOutputManager's shared buffer under its time.
 */
package unnamed;

public interface SampleChunk {
}
