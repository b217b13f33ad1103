/*
 * Receives a start signal, packets tagged with a source id, and its attachment to a pipeline.
 */
package unnamed;

public interface FrameSink {
    void onStart();
    void onPacket(int sourceId, FixedList payload) throws ParsingException;
    void onAttach(Pipeline pipeline, Transport transport, StreamRegistry streamRegistry);
}
