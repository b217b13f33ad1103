/*
 * Encodes the WebView plugin's callback messages for the Dart side as JSON text: lists, maps,
 * strings, numbers and booleans as themselves, and a native object by its text form.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class PigeonCodec implements MessageEncoder {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        if (wrapped instanceof String) {
            wrapped = JSONObject.quote((String) wrapped);
        }
        byte[] data = String.valueOf(wrapped == null ? JSONObject.quote(message.toString()) : wrapped).getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);
        buffer.flip();
        return buffer;
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] data = new byte[message.remaining()];
        message.duplicate().get(data);
        try {
            Object value = new JSONTokener(new String(data, StandardCharsets.UTF_8)).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
