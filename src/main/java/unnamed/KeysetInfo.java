/*
 * One class in several roles. As a URL template (built on a template string) buildUri fills in
 * $RepresentationID$, $Number$, $Bandwidth$ and $Time$, each optionally with a printf width such
 * as $Number%05d$, and turns $$ into $. As a frame queue it holds the newest captured images,
 * newest first, under lock; removeOldest takes the last one out. As a response registry it maps
 * keys to their responses; handleEntry records the response given for an entry's key. As keyset
 * info (from of) it lists the id, status and output prefix type of each key of a keyset.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public final class KeysetInfo {
    public final String template;
    public final Object lock = new Object();
    public final Object queue = new ArrayDeque();
    public Object listener;
    public ResponseMap responses;
    public int primaryKeyId;
    public final ArrayList<KeyInfo> keyInfos = new ArrayList<>();

    // What is known of one key without its material.
    public static final class KeyInfo {
        public final int keyId;
        public final KeyStatusType status;
        public final OutputPrefixType outputPrefixType;

        public KeyInfo(int keyId, KeyStatusType status, OutputPrefixType outputPrefixType) {
            this.keyId = keyId;
            this.status = status;
            this.outputPrefixType = outputPrefixType;
        }
    }

    public KeysetInfo(String template) {
        this.template = template;
    }

    public KeysetInfo() {
        this.template = null;
    }

    public static KeysetInfo of(Keyset keyset) {
        KeysetInfo info = new KeysetInfo();
        info.primaryKeyId = keyset.primaryKeyId;
        for (KeysetKey key : keyset.getKeyList()) {
            info.keyInfos.add(new KeyInfo(key.getKeyId(), key.status, key.outputPrefixType));
        }
        return info;
    }

    public String buildUri(String representationId, long segmentNumber, int bandwidth, long time) {
        StringBuilder builder = new StringBuilder();
        String rest = template;
        while (!rest.isEmpty()) {
            int start = rest.indexOf('$');
            if (start == -1) {
                builder.append(rest);
                break;
            }
            builder.append(rest, 0, start);
            int end = rest.indexOf('$', start + 1);
            if (end == -1) {
                builder.append(rest.substring(start));
                break;
            }
            String identifier = rest.substring(start + 1, end);
            if (identifier.isEmpty()) {
                builder.append('$');
            } else {
                String format = "%01d";
                int formatStart = identifier.indexOf('%');
                if (formatStart != -1) {
                    format = identifier.substring(formatStart);
                    identifier = identifier.substring(0, formatStart);
                }
                switch (identifier) {
                    case "RepresentationID":
                        builder.append(representationId);
                        break;
                    case "Number":
                        builder.append(String.format(Locale.US, format, segmentNumber));
                        break;
                    case "Bandwidth":
                        builder.append(String.format(Locale.US, format, bandwidth));
                        break;
                    case "Time":
                        builder.append(String.format(Locale.US, format, time));
                        break;
                    default:
                        builder.append('$').append(identifier).append('$');
                        break;
                }
            }
            rest = rest.substring(end + 1);
        }
        return builder.toString();
    }

    // Called under lock: the oldest image leaves the queue.
    public Object removeOldest() {
        return ((ArrayDeque) queue).pollLast();
    }

    // Records the output's response for the entry, after the input's.
    public void handleEntry(StreamController input, StreamController output, Response inputResponse, Response outputResponse, Map.Entry entry) {
        handleEntry(inputResponse, entry);
        handleEntry(outputResponse, entry);
    }

    public void handleEntry(Response response, Map.Entry entry) {
        if (responses == null) {
            responses = new ResponseMap();
        }
        responses.put(entry.getKey(), response);
    }
}
