/*
 * Seeks within a stream: the seek map it offers, the position a seek starts from, and the
 * timestamp it reads from the input (-1 when none is known).
 */
package unnamed;

public interface StreamSeeker {
    Listener createTimer();

    void onSeek(long position);

    long getTimestampUs(InputSource input);
}
