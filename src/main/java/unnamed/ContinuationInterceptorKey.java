/*
 * One class in several roles, picked by kind. Kinds 21, 22 and 23 are object constructors for
 * collection fields: a LinkedHashMap for a map with non-string keys, a LinkedHashSet for a set,
 * and a ConcurrentSkipListMap for a concurrent navigable map. defaultKey is the JSON method codec
 * (kind 1): a call is a JSON object {"method": name, "args": arguments} and an answer a JSON array,
 * [result] for success and [code, message, details] for an error. create pairs a value with its
 * duration (kind 2), and compute keys a record's bytes to the time it was received (kind 3).
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentSkipListMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContinuationInterceptorKey implements ObjectConstructor, MethodCodec {
    public static final ContinuationInterceptorKey defaultKey = new ContinuationInterceptorKey(1);

    public final int kind;
    public final Object value;
    public final long time;
    public final byte[] bytes;

    public ContinuationInterceptorKey(int kind) {
        this(kind, null, 0L, null);
    }

    private ContinuationInterceptorKey(int kind, Object value, long time, byte[] bytes) {
        this.kind = kind;
        this.value = value;
        this.time = time;
        this.bytes = bytes;
    }

    // A value that lasts for durationUs.
    public static ContinuationInterceptorKey create(Object value, long duration) {
        return new ContinuationInterceptorKey(2, value, duration, null);
    }

    // The record's bytes keyed by the time it was received, or null when there are no bytes.
    public static ContinuationInterceptorKey compute(long receivedAt, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new ContinuationInterceptorKey(3, null, receivedAt, bytes.clone());
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 21:
                return new LinkedHashMap();
            case 22:
                return new LinkedHashSet();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    @Override
    public MultiPurposeHolder decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject call = new JSONObject(decode(message));
            Object arguments = call.opt("args");
            return new MultiPurposeHolder(0, call.getString("method"), arguments == JSONObject.NULL ? null : arguments);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return encode(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }

    private static String decode(ByteBuffer message) {
        byte[] data = new byte[message.remaining()];
        message.duplicate().get(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    private static ByteBuffer encode(JSONArray envelope) {
        byte[] data = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);
        buffer.flip();
        return buffer;
    }
}
