/*
 * Bytes kept across tasks, such as the part of a ring frame received so far; also the load
 * details passed with a media load event.
 */
package unnamed;

public final class FrameBuffer {
    public Object buffer;
}
