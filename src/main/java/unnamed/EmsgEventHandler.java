/*
 * Collects the manifest expiry events that EmsgTrackOutput finds in a stream's event messages. Its
 * decoder turns a sample into the event message it holds; the events arrive on handler as message
 * 1 and expiryTimesUs keeps, for each manifest publish time, the earliest event time that
 * announced it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

public final class EmsgEventHandler implements Handler.Callback {
    public final Decoder decoder = new Decoder();
    public final Handler handler;
    public final TreeMap<Long, Long> expiryTimesUs = new TreeMap<>();

    public EmsgEventHandler() {
        this.handler = AndroidUtils.createHandler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        EmsgEventInfo info = (EmsgEventInfo) msg.obj;
        Long known = this.expiryTimesUs.get(info.manifestPublishTimeMsInEmsg);
        if (known == null || known > info.eventTimeUs) {
            this.expiryTimesUs.put(info.manifestPublishTimeMsInEmsg, info.eventTimeUs);
        }
        return true;
    }

    /**
     * Reads an event message (a Chunk) from a buffer's bytes between position and limit, as
     * ScratchBuffer.serializePacket writes it: the scheme and the value as null-terminated strings,
     * then the duration and the id as 8-byte big-endian longs, then the message data. A message
     * cut short gives null.
     */
    public static final class Decoder {
        public MetadataBundle decode(SampleBuffer buffer) {
            ByteBuffer data = buffer.data.duplicate();
            String schemeIdUri = readNullTerminated(data);
            String value = schemeIdUri == null ? null : readNullTerminated(data);
            if (value == null || data.remaining() < 16) {
                return null;
            }
            long durationMs = data.getLong();
            long id = data.getLong();
            byte[] messageData = new byte[data.remaining()];
            data.get(messageData);
            return new MetadataBundle(new Chunk(schemeIdUri, value, durationMs, id, messageData));
        }

        private static String readNullTerminated(ByteBuffer data) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            while (data.hasRemaining()) {
                byte b = data.get();
                if (b == 0) {
                    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                }
                bytes.write(b);
            }
            return null;
        }
    }
}
