/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio by passing it through a Sonic
 * instance. configure records the formats and marks a rebuild as pending. flush then builds a new
 * Sonic or clears the counters of the existing one, so flush must follow configure before any
 * input is queued. queueInput appends frames and processes them, getOutput drains the processed
 * frames into a reused direct buffer, and queueEndOfStream pads and flushes the tail.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioProcessor {

    public AudioFormat2 inputFormat;
    public AudioFormat2 outputFormat;
    public AudioFormat2 lastInputFormat;
    public AudioFormat2 lastOutputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public float speed;
    /**
     * -1 means no rate was requested, so configure keeps the input's sample rate.
     */
    public int requestedSampleRate;
    /**
     * Set by configure so that the next flush builds a fresh Sonic from the latched formats
     * instead of clearing the old one.
     */
    public boolean pendingConfigure;
    public Sonic sonic;
    /**
     * Byte totals since the last flush or reset; getOutput adds the full output size it hands out.
     */
    public long inputBytes;
    public long outputBytes;
    public float pitch;
    public boolean ended;

    @Override
    public AudioFormat2 configure(AudioFormat2 inputFormat) throws UnhandledAudioFormatException {
        // Only 16-bit PCM input is handled.
        if (inputFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputFormat);
        }
        int outputSampleRate = requestedSampleRate;
        if (outputSampleRate == -1) {
            outputSampleRate = inputFormat.sampleRate;
        }
        this.inputFormat = inputFormat;
        outputFormat = new AudioFormat2(outputSampleRate, inputFormat.channelCount, 2);
        pendingConfigure = true;
        return outputFormat;
    }

    @Override
    public boolean isActive() {
        // Active only once configured, and only when speed or pitch differs from 1 by at least
        // 0.0001 or the two rates differ; speed 1.00005 at equal rates counts as pass-through.
        return outputFormat.sampleRate != -1
                && (Math.abs(speed - 1f) >= 0.0001f
                || Math.abs(pitch - 1f) >= 0.0001f
                || outputFormat.sampleRate != inputFormat.sampleRate);
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return;
        }
        Sonic sonic = this.sonic;
        sonic.getClass();
        // The short view reads the remaining bytes in the input buffer's own byte order, so 4800
        // stereo bytes give 2400 shorts, which is 1200 frames.
        ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
        int inputSize = inputBuffer.remaining();
        inputBytes += inputSize;
        int frameCount = shortBuffer.remaining() / sonic.channelCount;
        sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer, sonic.inputFrameCount, frameCount);
        shortBuffer.get(sonic.inputBuffer, sonic.inputFrameCount * sonic.channelCount,
                frameCount * sonic.channelCount * 2 / 2);
        sonic.inputFrameCount += frameCount;
        sonic.processStreamInput();
        // The short view has its own position, so the byte buffer is advanced by hand to mark all
        // its bytes consumed.
        inputBuffer.position(inputBuffer.position() + inputSize);
    }

    @Override
    public void queueEndOfStream() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            int remainingFrameCount = sonic.inputFrameCount;
            float sonicSpeed = sonic.speed;
            float sonicPitch = sonic.pitch;
            float rate = sonic.rate * sonicPitch;
            // Predicts the output the remaining input should yield. For example, 1000 frames at
            // speed 2, pitch 1 and rate 1 with no pending pitch frames give (1000 / 2 + 0) / 1 +
            // 0.5, which truncates to 500.
            int expectedOutputFrames = sonic.outputFrameCount
                    + (int) ((remainingFrameCount / (sonicSpeed / sonicPitch) + sonic.pitchFrameCount) / rate + 0.5f);
            // Pad the input with silence so that the remaining frames get processed.
            int paddingFrames = sonic.maxRequiredFrameCount * 2;
            sonic.inputBuffer = sonic.ensureSpaceForAdditionalFrames(sonic.inputBuffer, remainingFrameCount,
                    paddingFrames + remainingFrameCount);
            for (int i = 0; i < paddingFrames * sonic.channelCount; i++) {
                sonic.inputBuffer[sonic.channelCount * remainingFrameCount + i] = 0;
            }
            sonic.inputFrameCount = paddingFrames + sonic.inputFrameCount;
            sonic.processStreamInput();
            // Output beyond the prediction came from the padding silence, so it is cut off.
            if (sonic.outputFrameCount > expectedOutputFrames) {
                sonic.outputFrameCount = expectedOutputFrames;
            }
            // Clearing the input counters drops the leftover padding, so later input starts from
            // an empty buffer.
            sonic.inputFrameCount = 0;
            sonic.remainingInputToCopyFrameCount = 0;
            sonic.pitchFrameCount = 0;
        }
        ended = true;
    }

    @Override
    public ByteBuffer getOutput() {
        Sonic sonic = this.sonic;
        if (sonic != null) {
            // Pending output in bytes: two bytes per sample and one sample per channel in each
            // frame.
            int outputSize = sonic.outputFrameCount * sonic.channelCount * 2;
            if (outputSize > 0) {
                // The buffer is replaced only when it is too small, so its capacity always covers
                // outputSize and every pending frame is drained in one call.
                if (buffer.capacity() < outputSize) {
                    buffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                    shortBuffer = buffer.asShortBuffer();
                } else {
                    buffer.clear();
                    shortBuffer.clear();
                }
                Sonic sonic2 = this.sonic;
                ShortBuffer shortBuffer = this.shortBuffer;
                int framesToRead = Math.min(shortBuffer.remaining() / sonic2.channelCount, sonic2.outputFrameCount);
                shortBuffer.put(sonic2.outputBuffer, 0, sonic2.channelCount * framesToRead);
                sonic2.outputFrameCount -= framesToRead;
                short[] remainingSamples = sonic2.outputBuffer;
                System.arraycopy(remainingSamples, framesToRead * sonic2.channelCount, remainingSamples, 0,
                        sonic2.outputFrameCount * sonic2.channelCount);
                outputBytes += outputSize;
                buffer.limit(outputSize);
                outputBuffer = buffer;
            }
        }
        // The filled buffer is returned once; later calls get EMPTY_BUFFER until more output has
        // been processed.
        ByteBuffer outputBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended only after queueEndOfStream, and only once getOutput has drained all pending
        // output.
        return ended && (sonic == null || sonic.outputFrameCount * sonic.channelCount * 2 == 0);
    }

    @Override
    public void flush() {
        if (isActive()) {
            // The formats are latched here so that the Sonic built below matches what configure
            // last reported.
            lastInputFormat = inputFormat;
            lastOutputFormat = outputFormat;
            if (pendingConfigure) {
                sonic = new Sonic(lastInputFormat.sampleRate, lastInputFormat.channelCount, speed, pitch,
                        lastOutputFormat.sampleRate);
            } else if (sonic != null) {
                sonic.inputFrameCount = 0;
                sonic.outputFrameCount = 0;
                sonic.pitchFrameCount = 0;
                sonic.oldRatePosition = 0;
                sonic.newRatePosition = 0;
                sonic.remainingInputToCopyFrameCount = 0;
                sonic.prevPeriod = 0;
                sonic.prevMinDiff = 0;
                sonic.minDiff = 0;
                sonic.maxDiff = 0;
            }
        }
        outputBuffer = EMPTY_BUFFER;
        inputBytes = 0;
        outputBytes = 0;
        ended = false;
    }

    @Override
    public void reset() {
        speed = 1f;
        pitch = 1f;
        inputFormat = AudioFormat2.NOT_SET;
        outputFormat = AudioFormat2.NOT_SET;
        lastInputFormat = AudioFormat2.NOT_SET;
        lastOutputFormat = AudioFormat2.NOT_SET;
        buffer = EMPTY_BUFFER;
        shortBuffer = buffer.asShortBuffer();
        outputBuffer = EMPTY_BUFFER;
        requestedSampleRate = -1;
        pendingConfigure = false;
        sonic = null;
        inputBytes = 0;
        outputBytes = 0;
        ended = false;
    }
}
