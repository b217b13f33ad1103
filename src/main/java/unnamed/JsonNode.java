/*
 * A parsed JSON value of any shape: a JSONObject, a JSONArray, a String, a Number, a Boolean or
 * JSONObject.NULL.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;

/**
 * readValue turns a JsonReader stream into JSONObject, JSONArray and scalar values, recursing into
 * each member. writeValue walks such a value back out to a JsonWriter. Equality and hashing both
 * go through the value's printed form.
 */
public final class JsonNode {
    public final Object value;

    public JsonNode(Object value) {
        this.value = value;
    }

    public static Object readValue(JsonReader in) throws IOException {
        try {
            switch (in.peek()) {
                case BEGIN_OBJECT: {
                    JSONObject object = new JSONObject();
                    in.beginObject();
                    while (in.hasNext()) {
                        object.put(in.nextName(), readValue(in));
                    }
                    in.endObject();
                    return object;
                }
                case BEGIN_ARRAY: {
                    JSONArray array = new JSONArray();
                    in.beginArray();
                    while (in.hasNext()) {
                        array.put(readValue(in));
                    }
                    in.endArray();
                    return array;
                }
                case NUMBER:
                    // Numbers are kept as BigDecimal built from their text, so no precision is
                    // lost to double: 0.10 stays 0.10.
                    return new BigDecimal(in.nextString());
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return JSONObject.NULL;
                // Strings are read here; nextString fails on any other token.
                default:
                    return in.nextString();
            }
        } catch (JSONException e) {
            // A JSONException from building the tree is rethrown as IOException, the one failure
            // type this method declares.
            throw new IOException(e);
        }
    }

    public static void writeValue(JsonWriter out, Object value) throws IOException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            out.beginObject();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.name(key);
                writeValue(out, object.opt(key));
            }
            out.endObject();
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            out.beginArray();
            for (int i = 0; i < array.length(); i++) {
                writeValue(out, array.opt(i));
            }
            out.endArray();
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else if (value == null || value == JSONObject.NULL) {
            out.nullValue();
        } else {
            // Any other object, strings included, is written as its toString text.
            out.value(value.toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Because the printed forms are compared, a BigDecimal 1 equals an Integer 1, but 1.0 does
        // not equal 1, and a null value equals JSONObject.NULL.
        return obj instanceof JsonNode && String.valueOf(value).equals(String.valueOf(((JsonNode) obj).value));
    }

    @Override
    public final int hashCode() {
        // Hashing the same printed form keeps hashCode consistent with equals.
        return String.valueOf(value).hashCode();
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
