/*
 * One class in several roles. The Coconut scale controller holds the bound device and the UUIDs of
 * its service and write characteristic; channel hands out the connection that writes to them. The
 * key event role keeps the message channel key events go to. Kind 19 attaches the completer of a
 * future aggregate. Kind 26 is where a stream's encoded audio goes (the listener in owner). Kind 22
 * is the WebVTT-in-MP4 cue parser: each "vttc" box becomes a cue with the text of its "payl" box,
 * and a sample's cues are passed on together.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

public final class BleSession implements ByteStreamDecoder, AudioWriter {
    public final int kind;
    public final Object owner;
    public DeviceInfo device;
    public UUID serviceUuid;
    public UUID writeUuid;
    public Object channel;

    public BleSession(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // The connection bound to the given service and write characteristic of the device.
    public ConnectionHolder channel(UUID service, UUID write) {
        ConnectionHolder holder = ConnectionHolder.getInstance();
        PluginController controller = (PluginController) holder.value;
        controller.first = service;
        controller.second = write;
        controller.third = device;
        return holder;
    }

    public Object attachCompleter(FutureCompleter completer) {
        FutureAggregate aggregate = (FutureAggregate) owner;
        aggregate.listener = completer;
        return "FutureAggregate@" + Integer.toHexString(aggregate.hashCode());
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output) {
        ArrayList cues = new ArrayList();
        // 0x76747463 is "vttc", a box that carries one cue.
        for (int[] box : boxes(bytes, offset, length, 0x76747463, "Incomplete Mp4Webvtt Top Level box header found.")) {
            cues.add(parseCue(bytes, box[0], box[1]));
        }
        output.accept(new SubtitleCueGroup(cues, -9223372036854775807L, -9223372036854775807L));
    }

    private static SubtitleCue parseCue(byte[] bytes, int offset, int length) {
        CueBuilder builder = new CueBuilder();
        // 0x7061796c is "payl", the cue text.
        for (int[] box : boxes(bytes, offset, length, 0x7061796c, "Incomplete vtt cue box header found.")) {
            builder.text = new String(bytes, box[0], box[1], StandardCharsets.UTF_8).trim();
        }
        if (builder.text == null) {
            builder.text = "";
        }
        return builder.a();
    }

    // The boxes of the given type among those that fill the range, as {content offset, content
    // length}; a box whose header is short or runs past the range throws with the message.
    private static ArrayList<int[]> boxes(byte[] bytes, int offset, int length, int type, String message) {
        ArrayList<int[]> found = new ArrayList<>();
        int position = offset;
        int limit = offset + length;
        while (limit - position >= 8) {
            int boxSize = readInt(bytes, position);
            if (boxSize < 8 || position + boxSize > limit) {
                throw new IllegalArgumentException(message);
            }
            if (readInt(bytes, position + 4) == type) {
                found.add(new int[] {position + 8, boxSize - 8});
            }
            position += boxSize;
        }
        return found;
    }

    private static int readInt(byte[] bytes, int position) {
        return ((bytes[position] & 0xFF) << 24) | ((bytes[position + 1] & 0xFF) << 16) | ((bytes[position + 2] & 0xFF) << 8) | (bytes[position + 3] & 0xFF);
    }
}
