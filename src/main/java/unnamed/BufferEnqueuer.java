/*
 * Queues input buffers to a codec, started and shut down with the codec session.
 */
package unnamed;

public interface BufferEnqueuer {
    void start();

    void shutdown();
}
