/*
 * One recorder of the recorder channel, known by its id. Every operation runs on its own handler
 * thread. A recording goes to a file (AAC through MediaRecorder, which is also the legacy
 * recorder; raw PCM or WAV from AudioRecord) or, without a path, streams PCM chunks to the
 * "eventsRecord" event channel. State changes (0 paused, 1 recording, 2 stopped) go to the
 * "events" event channel.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Two threads share its state: the handler thread runs every operation, and for AudioRecord
 * recordings a read thread pulls samples, so the flags and levels it touches are volatile.
 */
public final class AudioRecorder {
    public final Context context;
    public final String recorderId;
    public final HandlerThreadHolder recorderThread;
    public MethodChannelHolder eventJob;
    public MethodChannelHolder streamJob;
    private final SinkHandler stateSink = new SinkHandler();
    private final SinkHandler streamSink = new SinkHandler();

    private AudioConfig config;
    private MediaRecorder mediaRecorder;
    private AudioRecord audioRecord;
    private Thread readThread;
    private volatile boolean recording;
    private volatile boolean paused;
    /**
     * -160 dB is the floor that stands for silence; start resets both levels to it.
     */
    private volatile double currentDb = -160.0;
    private volatile double maxDb = -160.0;

    public AudioRecorder(Context context, String recorderId, MessageChannelHost messenger) {
        this.context = context;
        this.recorderId = recorderId;
        this.recorderThread = new HandlerThreadHolder("Recorder-" + recorderId);
        // The recorder id ends each channel name, so every recorder has its own pair of event
        // channels.
        eventJob = new MethodChannelHolder(messenger, "com.llfbandit.record/events/" + recorderId, 0);
        eventJob.attachStreamHandler(stateSink);
        streamJob = new MethodChannelHolder(messenger, "com.llfbandit.record/eventsRecord/" + recorderId, 0);
        streamJob.attachStreamHandler(streamSink);
    }

    /** Runs the operation on the recorder thread and answers with its value or a "record" error. */
    public void runOp(ResultWrapper result, RecorderAction action) {
        ((Handler) recorderThread.handler).post(() -> {
            try {
                result.success(action.call());
            } catch (Exception e) {
                result.error("record", e.getMessage(), null);
            }
        });
    }

    public void start(AudioConfig config) throws IOException {
        // Starting again while recording first cancels the running recording, which also deletes
        // its file.
        if (recording) {
            cancel();
        }
        this.config = config;
        currentDb = -160.0;
        maxDb = -160.0;
        boolean aac = config.codec == AudioCodec.AacLc || config.codec == AudioCodec.AacEld || config.codec == AudioCodec.AacHe;
        // The legacy flag or AAC with a path picks MediaRecorder; AAC without a path is rejected,
        // and every other codec goes to AudioRecord. For example, Wav with a path records PCM to a
        // file, and a non-AAC codec without a path streams it.
        if (config.legacy || (aac && config.path != null)) {
            startMediaRecorder(config);
        } else {
            if (aac) {
                throw new IllegalArgumentException("Streaming supports raw PCM only.");
            }
            startAudioRecord(config);
        }
        // The flags are set and state 1 is sent only after the recorder has started without
        // throwing.
        recording = true;
        paused = false;
        sendState(1);
    }

    private void startMediaRecorder(AudioConfig config) throws IOException {
        if (config.path == null) {
            throw new IllegalArgumentException("The legacy recorder needs a path.");
        }
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // AacEld and AacHe map to their own encoders; every other codec, AacLc included, uses
        // plain AAC.
        recorder.setAudioEncoder(config.codec == AudioCodec.AacEld ? MediaRecorder.AudioEncoder.AAC_ELD
                : config.codec == AudioCodec.AacHe ? MediaRecorder.AudioEncoder.HE_AAC : MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(config.bitRate);
        recorder.setAudioSamplingRate(config.sampleRate);
        recorder.setAudioChannels(config.channelCount);
        if (config.deviceInfo != null) {
            recorder.setPreferredDevice(config.deviceInfo);
        }
        recorder.setOutputFile(config.path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            throw e;
        }
        mediaRecorder = recorder;
    }

    private void startAudioRecord(AudioConfig config) throws IOException {
        // A channel count of 1 gives mono; every other count gives stereo.
        int channelMask = config.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minSize = AudioRecord.getMinBufferSize(config.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for a rate or channel setup it cannot
        // record, so anything not above zero is rejected.
        if (minSize <= 0) {
            throw new IllegalArgumentException("Unsupported audio format.");
        }
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, minSize * 2);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("Cannot initialize the audio recorder.");
        }
        if (config.deviceInfo != null) {
            record.setPreferredDevice(config.deviceInfo);
        }
        // Effects are attached to this recording's session id, as the config's effect flags say.
        new AudioEffectManager(record.getAudioSessionId()).applyAudioEffects(config);
        FileOutputStream output;
        try {
            output = config.path == null ? null : new FileOutputStream(config.path);
        } catch (IOException e) {
            record.release();
            throw e;
        }
        try {
            if (output != null && config.codec == AudioCodec.Wav) {
                // 44 zero bytes hold the place of the WAV header, which stop writes once the data
                // size is known.
                output.write(new byte[44]);
            }
            record.startRecording();
        } catch (IOException | RuntimeException e) {
            record.release();
            if (output != null) {
                output.close();
            }
            throw e;
        }
        audioRecord = record;
        // One buffer is reused for every read, which is why a streamed chunk is copied before it
        // is posted.
        byte[] buffer = new byte[minSize];
        readThread = new Thread(() -> {
            try {
                // stop clears both recording and audioRecord, so the loop ends at the next check;
                // a read that gives zero or a negative error code also ends it.
                while (recording || audioRecord == record) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        break;
                    }
                    // While paused, samples are still read but dropped, so the pause leaves no gap
                    // filler in the file or stream and the levels keep their last values.
                    if (paused) {
                        continue;
                    }
                    updateAmplitude(peakOf(buffer, read));
                    if (output != null) {
                        output.write(buffer, 0, read);
                    } else {
                        byte[] chunk = new byte[read];
                        System.arraycopy(buffer, 0, chunk, 0, read);
                        ((Handler) recorderThread.handler).post(() -> {
                            CallbackSlot sink = streamSink.sink;
                            if (sink != null) {
                                sink.success(chunk);
                            }
                        });
                    }
                }
            } catch (IOException e) {
                // The recording ends here; stop finishes the file with what was written.
            } finally {
                // The file is closed here on the read thread, before stop's join returns, so the
                // header rewrite sees every byte written.
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        // Nothing more can be written to a file that failed to close.
                    }
                }
            }
        }, "Recorder-read-" + recorderId);
        readThread.start();
    }

    /** The loudest sample of the chunk. */
    private static int peakOf(byte[] buffer, int length) {
        int peak = 0;
        // Samples are 16-bit little-endian; the i + 1 check skips a trailing odd byte.
        for (int i = 0; i + 1 < length; i += 2) {
            // The low byte is masked and the high byte shifted with its sign, so bytes 0x34, 0x12
            // give 0x1234 = 4660; bytes 0x00, 0x80 give -32768, whose absolute value is 32768.
            int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
            peak = Math.max(peak, sample);
        }
        return peak;
    }

    /** The level of the loudest sample, in dBFS, and the highest level so far. */
    private void updateAmplitude(int peak) {
        // Full scale 32767 gives 0 dB and 16384 about -6.02 dB; zero would give log10 of 0, so it
        // is held at the -160 floor.
        double db = peak == 0 ? -160.0 : 20.0 * Math.log10(peak / 32767.0);
        currentDb = db;
        maxDb = Math.max(maxDb, db);
    }

    public void pause() {
        // Pausing when not recording, or already paused, does nothing; for AudioRecord only the
        // flag changes and the read thread drops data.
        if (!recording || paused) {
            return;
        }
        if (mediaRecorder != null) {
            mediaRecorder.pause();
        }
        paused = true;
        sendState(0);
    }

    public void resume() {
        if (!recording || !paused) {
            return;
        }
        if (mediaRecorder != null) {
            mediaRecorder.resume();
        }
        paused = false;
        sendState(1);
    }

    /** Ends the recording and answers its output path, null when nothing was recording. */
    public String stop() throws IOException {
        // Without a recording this returns null and sends no state.
        if (!recording) {
            return null;
        }
        // The flags are cleared first so the read loop stops at its next check.
        recording = false;
        paused = false;
        if (mediaRecorder != null) {
            // The recorder is released and forgotten even when stop throws; the exception still
            // reaches the caller.
            try {
                mediaRecorder.stop();
            } finally {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
        AudioRecord record = audioRecord;
        if (record != null) {
            // Clearing audioRecord ends the read loop's second condition before the recorder
            // itself is stopped.
            audioRecord = null;
            record.stop();
            try {
                // Waiting for the read thread lets it write its last chunk and close the file
                // before the recorder is released and the header written.
                readThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            record.release();
            if (config.path != null && config.codec == AudioCodec.Wav) {
                writeWavHeader(new File(config.path), config);
            }
        }
        sendState(2);
        // A streamed recording has no path, so this is null for it.
        return config.path;
    }

    /** Ends the recording and deletes its output. */
    public void cancel() throws IOException {
        // A streamed recording has no file, so only file recordings are deleted.
        String path = stop();
        if (path != null) {
            new File(path).delete();
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPaused() {
        return paused;
    }

    public Map getAmplitude() {
        // MediaRecorder keeps its own level: the loudest sample since it was last asked.
        if (mediaRecorder != null) {
            // For AudioRecord the read thread keeps the levels up to date; only MediaRecorder has
            // to be asked here.
            updateAmplitude(mediaRecorder.getMaxAmplitude());
        }
        LinkedHashMap map = new LinkedHashMap();
        map.put("current", currentDb);
        map.put("max", maxDb);
        return map;
    }

    private void sendState(int state) {
        // The sink is read once into a local, since onCancel may clear the field at any time.
        CallbackSlot sink = stateSink.sink;
        if (sink != null) {
            sink.success(state);
        }
    }

    /** Fills in the 44-byte RIFF header left blank at the start of a WAV file. */
    private static void writeWavHeader(File file, AudioConfig config) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // The data size is all bytes after the header; one second of 44100 Hz stereo is 176400
            // bytes, giving a RIFF size of 176436, a byte rate of 176400 and a block align of 4.
            long dataSize = raf.length() - 44;
            int byteRate = config.sampleRate * config.channelCount * 2;
            byte[] header = new byte[44];
            ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            // Chunk sizes are little-endian; the fmt chunk is 16 bytes long and format 1 is plain
            // PCM at 16 bits per sample.
            buffer.put("RIFF".getBytes()).putInt((int) (dataSize + 36)).put("WAVE".getBytes());
            buffer.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) config.channelCount);
            buffer.putInt(config.sampleRate).putInt(byteRate).putShort((short) (config.channelCount * 2)).putShort((short) 16);
            buffer.put("data".getBytes()).putInt((int) dataSize);
            raf.seek(0);
            raf.write(header);
        }
    }

    /** Keeps the sink of one event channel while the Dart side listens. */
    private static final class SinkHandler implements TextureRenderer {
        /**
         * Volatile because the channel sets it while the recorder and read threads read it.
         */
        volatile CallbackSlot sink;

        @Override
        public void onListen(CallbackSlot sink) {
            this.sink = sink;
        }

        @Override
        public void onCancel() {
            sink = null;
        }
    }
}
