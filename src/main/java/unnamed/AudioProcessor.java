/*
 * Processes PCM audio: configure with the input format (returning the output format), flush
 * before queueing input, queueInput and getOutput in turns, queueEndOfStream at the end until
 * isEnded, reset to start over. getOutput gives EMPTY_BUFFER when there is nothing to take.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    AudioFormat2 configure(AudioFormat2 inputFormat) throws UnhandledAudioFormatException;

    boolean isActive();

    void queueInput(ByteBuffer inputBuffer);

    void queueEndOfStream();

    ByteBuffer getOutput();

    boolean isEnded();

    void flush();

    void reset();
}
