/*
 * The Sonic algorithm for 16-bit PCM: changes speed by finding the pitch period (AMDF, on a
 * down-sampled copy) and skipping or inserting whole periods with an overlap-add ramp, then
 * changes pitch and sample rate together by linear interpolation. Samples are interleaved shorts;
 * counts and positions are in frames (one sample per channel). SonicAudioProcessor queues input
 * into inputBuffer, calls processStreamInput and drains outputBuffer, and resets the counters.
 */
package unnamed;

import java.util.Arrays;

/**
 * processStreamInput is the single entry point. It first time-stretches by speed/pitch through
 * changeSpeed, which walks the input one pitch period at a time using findPitchPeriod and the skip
 * or insert steps. It then resamples the new output by rate*pitch in adjustRate. Every buffer
 * grows through ensureSpaceForAdditionalFrames and has its own frame counter. Leftover input, the
 * pending copy count, the previous period and the resampling positions all carry over between
 * calls, so a stream can be fed in chunks.
 */
public final class Sonic {
    private static final int MINIMUM_PITCH = 65;
    private static final int MAXIMUM_PITCH = 400;
    /**
     * Target rate of the coarse period search; at 44100 Hz the skip factor is 44100 / 4000 = 11.
     */
    private static final int AMDF_FREQUENCY = 4000;

    public final int inputSampleRateHz;
    public final int channelCount;
    public final float speed;
    public final float pitch;
    public final float rate;
    public final int minPeriod;
    public final int maxPeriod;
    public final int maxRequiredFrameCount;
    public final short[] downSampleBuffer;

    public short[] inputBuffer;
    public int inputFrameCount;
    public short[] outputBuffer;
    public int outputFrameCount;
    public short[] pitchBuffer;
    public int pitchFrameCount;
    /**
     * Resampling positions counted in input and output frames. They are kept across calls and both
     * return to zero after oldSampleRate input steps.
     */
    public int oldRatePosition;
    public int newRatePosition;
    /**
     * Frames still to pass through unchanged after a skip or insert. It persists, so the copy
     * carries on in the next call.
     */
    public int remainingInputToCopyFrameCount;
    /**
     * The last raw period estimate, used by previousPeriodBetter together with prevMinDiff.
     */
    public int prevPeriod;
    public int prevMinDiff;
    /**
     * Per-frame average differences of the best and worst period from the latest search.
     */
    public int minDiff;
    public int maxDiff;

    public Sonic(int inputSampleRateHz, int channelCount, float speed, float pitch, int outputSampleRateHz) {
        this.inputSampleRateHz = inputSampleRateHz;
        this.channelCount = channelCount;
        this.speed = speed;
        this.pitch = pitch;
        // Input rate over output rate; 48000 in and 44100 out gives about 1.088, so more input
        // frames are read than output frames written.
        this.rate = (float) inputSampleRateHz / outputSampleRateHz;
        this.minPeriod = inputSampleRateHz / MAXIMUM_PITCH;
        this.maxPeriod = inputSampleRateHz / MINIMUM_PITCH;
        // Twice the longest period, the window that findPitchPeriodInRange reads. At 44100 Hz,
        // minPeriod is 110, maxPeriod is 678 and this value is 1356 frames.
        this.maxRequiredFrameCount = 2 * maxPeriod;
        // Holds one mixed value per frame, so the full-rate pass with skip 1 also fits.
        this.downSampleBuffer = new short[maxRequiredFrameCount];
        this.inputBuffer = new short[maxRequiredFrameCount * channelCount];
        this.outputBuffer = new short[maxRequiredFrameCount * channelCount];
        this.pitchBuffer = new short[maxRequiredFrameCount * channelCount];
    }

    /** Returns buffer, or a copy grown by half plus what is needed, with room for more frames. */
    public short[] ensureSpaceForAdditionalFrames(short[] buffer, int frameCount, int additionalFrameCount) {
        int currentCapacityFrames = buffer.length / channelCount;
        if (frameCount + additionalFrameCount <= currentCapacityFrames) {
            return buffer;
        }
        // Example: with 1356 frames of capacity, 1300 in use and 100 more needed, the new capacity
        // is 2034 + 100 = 2134 frames. copyOf keeps the existing samples.
        int newCapacityFrames = 3 * currentCapacityFrames / 2 + additionalFrameCount;
        return Arrays.copyOf(buffer, newCapacityFrames * channelCount);
    }

    /** Processes as many pitch periods as the input holds, leaving the rest for later input. */
    public void processStreamInput() {
        // Marks where this call's output starts, so adjustRate resamples only the new frames.
        int originalOutputFrameCount = outputFrameCount;
        // Pitch is applied by stretching and then resampling. With speed 1 and pitch 2, s = 0.5
        // doubles the length, then r = 2 halves it again, keeping the duration while raising the
        // pitch.
        float s = speed / pitch;
        float r = rate * pitch;
        // Inside this tolerance no stretching happens and all queued input is copied straight,
        // leaving no remainder.
        if (s > 1.00001 || s < 0.99999) {
            changeSpeed(s);
        } else {
            copyToOutput(inputBuffer, 0, inputFrameCount);
            inputFrameCount = 0;
        }
        if (r != 1.0f) {
            adjustRate(r, originalOutputFrameCount);
        }
    }

    /**
     * Shifts the unconsumed input to the front, so the next call resumes at frame zero.
     */
    private void removeProcessedInputFrames(int positionFrames) {
        int remainingFrames = inputFrameCount - positionFrames;
        System.arraycopy(inputBuffer, positionFrames * channelCount, inputBuffer, 0, remainingFrames * channelCount);
        inputFrameCount = remainingFrames;
    }

    private void copyToOutput(short[] samples, int positionFrames, int frameCount) {
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, frameCount);
        System.arraycopy(samples, positionFrames * channelCount, outputBuffer, outputFrameCount * channelCount, frameCount * channelCount);
        outputFrameCount += frameCount;
    }

    private int copyInputToOutput(int positionFrames) {
        // Copies at most maxRequiredFrameCount frames per step; the rest goes on later loop passes
        // or later calls.
        int frameCount = Math.min(maxRequiredFrameCount, remainingInputToCopyFrameCount);
        copyToOutput(inputBuffer, positionFrames, frameCount);
        remainingInputToCopyFrameCount -= frameCount;
        return frameCount;
    }

    // Averages skip frames (all channels mixed) into each down-sampled value.
    private void downSampleInput(short[] samples, int position, int skip) {
        // At skip 11 this gives 1356 / 11 = 123 values, each the mean of 11 frames times
        // channelCount samples.
        int frameCount = maxRequiredFrameCount / skip;
        int samplesPerValue = channelCount * skip;
        position *= channelCount;
        for (int i = 0; i < frameCount; i++) {
            int value = 0;
            for (int j = 0; j < samplesPerValue; j++) {
                value += samples[position + i * samplesPerValue + j];
            }
            value /= samplesPerValue;
            downSampleBuffer[i] = (short) value;
        }
    }

    // The period in the range with the smallest average magnitude difference (first channel).
    private int findPitchPeriodInRange(short[] samples, int position, int minPeriod, int maxPeriod) {
        int bestPeriod = 0;
        int worstPeriod = 255;
        int minDiff = 1;
        int maxDiff = 0;
        position *= channelCount;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int diff = 0;
            for (int i = 0; i < period; i++) {
                short sVal = samples[position + i];
                short pVal = samples[position + period + i];
                diff += Math.abs(sVal - pVal);
            }
            // Compares the averages diff/period by cross-multiplying. Because bestPeriod starts at
            // 0, the first period always wins, and worstPeriod 255 with maxDiff 0 lets any
            // non-zero diff become the worst.
            if (diff * bestPeriod < minDiff * period) {
                minDiff = diff;
                bestPeriod = period;
            }
            if (diff * worstPeriod > maxDiff * period) {
                maxDiff = diff;
                worstPeriod = period;
            }
        }
        // Stored as per-frame averages for previousPeriodBetter to compare.
        this.minDiff = minDiff / bestPeriod;
        this.maxDiff = maxDiff / worstPeriod;
        return bestPeriod;
    }

    // The previous estimate can be better at the abrupt end of voiced words.
    private boolean previousPeriodBetter(int minDiff, int maxDiff) {
        // A perfect match or no history keeps the new period. A spread of more than three times
        // the minimum also keeps it, since the pitch is clear. Otherwise the old period is used
        // when the new minimum exceeds 1.5 times the previous one.
        if (minDiff == 0 || prevPeriod == 0) {
            return false;
        }
        if (maxDiff > minDiff * 3) {
            return false;
        }
        return minDiff * 2 > prevMinDiff * 3;
    }

    // Estimates on a copy down-sampled to about 4 kHz, then refines near it at full rate.
    private int findPitchPeriod(short[] samples, int position) {
        int period;
        int retPeriod;
        // Example at 44100 Hz: skip 11 searches 10 to 61 down-sampled frames, then refines within
        // 44 frames on either side at full rate.
        int skip = inputSampleRateHz > AMDF_FREQUENCY ? inputSampleRateHz / AMDF_FREQUENCY : 1;
        // Mono input at 4 kHz or below needs no down-sampling and is searched directly.
        if (channelCount == 1 && skip == 1) {
            period = findPitchPeriodInRange(samples, position, minPeriod, maxPeriod);
        } else {
            downSampleInput(samples, position, skip);
            period = findPitchPeriodInRange(downSampleBuffer, 0, minPeriod / skip, maxPeriod / skip);
            if (skip != 1) {
                period *= skip;
                int minP = Math.max(period - (skip * 4), minPeriod);
                int maxP = Math.min(period + (skip * 4), maxPeriod);
                if (channelCount == 1) {
                    period = findPitchPeriodInRange(samples, position, minP, maxP);
                } else {
                    // Multi-channel input is still mixed to one value per frame (skip 1) for the
                    // refinement.
                    downSampleInput(samples, position, 1);
                    period = findPitchPeriodInRange(downSampleBuffer, 0, minP, maxP);
                }
            }
        }
        // prevPeriod records the raw estimate even when the older period is returned.
        retPeriod = previousPeriodBetter(minDiff, maxDiff) ? prevPeriod : period;
        prevMinDiff = minDiff;
        prevPeriod = period;
        return retPeriod;
    }

    private void moveNewSamplesToPitchBuffer(int originalOutputFrameCount) {
        int frameCount = outputFrameCount - originalOutputFrameCount;
        pitchBuffer = ensureSpaceForAdditionalFrames(pitchBuffer, pitchFrameCount, frameCount);
        System.arraycopy(outputBuffer, originalOutputFrameCount * channelCount, pitchBuffer, pitchFrameCount * channelCount, frameCount * channelCount);
        // Truncates the output back to where this call began; those frames come back, resampled,
        // from adjustRate.
        outputFrameCount = originalOutputFrameCount;
        pitchFrameCount += frameCount;
    }

    private void removePitchFrames(int frameCount) {
        if (frameCount == 0) {
            return;
        }
        // Moves the unconsumed tail to the front of pitchBuffer.
        System.arraycopy(pitchBuffer, frameCount * channelCount, pitchBuffer, 0, (pitchFrameCount - frameCount) * channelCount);
        pitchFrameCount -= frameCount;
    }

    private short interpolate(short[] in, int inPos, int oldSampleRate, int newSampleRate) {
        short left = in[inPos];
        // The next frame of the same channel, one stride of channelCount further on.
        short right = in[inPos + channelCount];
        int position = newRatePosition * oldSampleRate;
        int leftPosition = oldRatePosition * newSampleRate;
        int rightPosition = (oldRatePosition + 1) * newSampleRate;
        // Linear weights: ratio is the distance from the output position to the right frame, so an
        // output lying exactly on the left frame takes the left sample alone.
        int ratio = rightPosition - position;
        int width = rightPosition - leftPosition;
        return (short) ((ratio * left + (width - ratio) * right) / width);
    }

    // Resamples the output made since originalOutputFrameCount, keeping one frame for the next call.
    private void adjustRate(float rate, int originalOutputFrameCount) {
        // No new output this call means there is nothing to resample.
        if (outputFrameCount == originalOutputFrameCount) {
            return;
        }
        // Example: 44100 in and 48000 out gives about 48000 and 44100, which the loop below halves
        // twice to about 12000 and 11025.
        int newSampleRate = (int) (inputSampleRateHz / rate);
        int oldSampleRate = inputSampleRateHz;
        // Smaller rates keep the integer products below from overflowing.
        while (newSampleRate > (1 << 14) || oldSampleRate > (1 << 14)) {
            newSampleRate /= 2;
            oldSampleRate /= 2;
        }
        moveNewSamplesToPitchBuffer(originalOutputFrameCount);
        // Stops one frame short, because interpolate reads the frame that follows.
        for (int position = 0; position < pitchFrameCount - 1; position++) {
            // Writes output frames while the output time newRatePosition/newSampleRate lies before
            // the next input time (oldRatePosition+1)/oldSampleRate.
            while ((oldRatePosition + 1) * newSampleRate > newRatePosition * oldSampleRate) {
                outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, 1);
                for (int i = 0; i < channelCount; i++) {
                    outputBuffer[outputFrameCount * channelCount + i] = interpolate(pitchBuffer, position * channelCount + i, oldSampleRate, newSampleRate);
                }
                newRatePosition++;
                outputFrameCount++;
            }
            oldRatePosition++;
            // After oldSampleRate input steps, exactly newSampleRate outputs are due, so both
            // counters restart and the products stay small.
            if (oldRatePosition == oldSampleRate) {
                oldRatePosition = 0;
                Checks.checkState(newRatePosition == newSampleRate);
                newRatePosition = 0;
            }
        }
        // Keeps the last frame as the left neighbour for the next call.
        removePitchFrames(pitchFrameCount - 1);
    }

    // Speeding up: one period is dropped, blended into the next; some input is then copied as is.
    private int skipPitchPeriod(short[] samples, int position, float speed, int period) {
        int newFrameCount;
        if (speed >= 2.0f) {
            // Example at speed 3: period/2 blended frames come out for 1.5 periods of input
            // consumed.
            newFrameCount = (int) (period / (speed - 1.0f));
        } else {
            newFrameCount = period;
            // Example at speed 1.5: one period is blended from two, then one more is copied. That
            // is three periods in and two out.
            remainingInputToCopyFrameCount = (int) (period * (2.0f - speed) / (speed - 1.0f));
        }
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, newFrameCount);
        overlapAdd(newFrameCount, channelCount, outputBuffer, outputFrameCount, samples, position, samples, position + period);
        outputFrameCount += newFrameCount;
        return newFrameCount;
    }

    // Slowing down: one period is repeated, blended; some input is then copied as is.
    private int insertPitchPeriod(short[] samples, int position, float speed, int period) {
        int newFrameCount;
        if (speed < 0.5f) {
            // Example at speed 0.25: period + period/3 frames come out for period/3 of input
            // consumed.
            newFrameCount = (int) (period * speed / (1.0f - speed));
        } else {
            newFrameCount = period;
            // Example at speed 0.75: two periods come out while one is consumed, then two are
            // copied. That is three periods in and four out.
            remainingInputToCopyFrameCount = (int) (period * (2.0f * speed - 1.0f) / (1.0f - speed));
        }
        outputBuffer = ensureSpaceForAdditionalFrames(outputBuffer, outputFrameCount, period + newFrameCount);
        System.arraycopy(samples, position * channelCount, outputBuffer, outputFrameCount * channelCount, period * channelCount);
        // The repeated copy fades from the following period back into the start of the same
        // period.
        overlapAdd(newFrameCount, channelCount, outputBuffer, outputFrameCount + period, samples, position + period, samples, position);
        outputFrameCount += period + newFrameCount;
        return newFrameCount;
    }

    private void changeSpeed(float speed) {
        // Fewer frames than two maximum periods cannot be searched, so the input waits for more.
        if (inputFrameCount < maxRequiredFrameCount) {
            return;
        }
        int frameCount = inputFrameCount;
        int positionFrames = 0;
        do {
            if (remainingInputToCopyFrameCount > 0) {
                positionFrames += copyInputToOutput(positionFrames);
            } else {
                int period = findPitchPeriod(inputBuffer, positionFrames);
                if (speed > 1.0) {
                    // Speeding up consumes the dropped period plus the blended frames.
                    positionFrames += period + skipPitchPeriod(inputBuffer, positionFrames, speed, period);
                } else {
                    positionFrames += insertPitchPeriod(inputBuffer, positionFrames, speed, period);
                }
            }
        } while (positionFrames + maxRequiredFrameCount <= frameCount);
        // The loop above runs only while a full search window still lies past the position;
        // whatever remains is kept for the next call.
        removeProcessedInputFrames(positionFrames);
    }

    private static void overlapAdd(int frameCount, int channelCount, short[] out, int outPosition, short[] rampDown, int rampDownPosition, short[] rampUp, int rampUpPosition) {
        for (int i = 0; i < channelCount; i++) {
            int o = outPosition * channelCount + i;
            int u = rampUpPosition * channelCount + i;
            int d = rampDownPosition * channelCount + i;
            for (int t = 0; t < frameCount; t++) {
                // Linear crossfade: with frameCount 4 at t = 1, the output is three quarters
                // rampDown and one quarter rampUp.
                out[o] = (short) ((rampDown[d] * (frameCount - t) + rampUp[u] * t) / frameCount);
                o += channelCount;
                d += channelCount;
                u += channelCount;
            }
        }
    }
}
