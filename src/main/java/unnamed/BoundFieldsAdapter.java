/*
 * The reflective adapter of an object: reads a JSON object into a new instance, field by bound
 * name, skipping unknown names, and writes each serialized field of an instance under its name.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Maps between a JSON object and an instance through boundFields, keyed by JSON name. A JSON null
 * becomes null, and null is written as JSON null. read builds the instance before consuming any
 * field, and write emits fields in the map's iteration order. An IllegalAccessException from a
 * field is rethrown as AssertionError.
 */
public final class BoundFieldsAdapter extends TypeAdapter<Object> {
    public final ObjectConstructor constructor;
    public final Map<String, BoundField> boundFields;

    public BoundFieldsAdapter(ObjectConstructor constructor, Map<String, BoundField> boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Fields missing from the JSON keep whatever value the constructor left.
        Object instance = constructor.construct();
        try {
            in.beginObject();
            while (in.hasNext()) {
                BoundField field = boundFields.get(in.nextName());
                // A name that repeats reaches the same field again, and the later value wins,
                // though a JSON null leaves a primitive field unchanged.
                if (field == null || !field.deserialized) {
                    in.skipValue();
                } else {
                    field.read(in, instance);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        // Runs only after every name has been consumed, so the reader ends up past the closing
        // brace.
        in.endObject();
        return instance;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        try {
            for (BoundField field : boundFields.values()) {
                if (field.serialized) {
                    field.write(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        out.endObject();
    }
}
