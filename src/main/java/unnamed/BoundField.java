/*
 * One field bound to a JSON name: whether it is written (serialized) and read (deserialized), the
 * field itself, its type and the adapter of its values. A primitive field keeps its value when the
 * JSON holds null.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

public final class BoundField {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;
    public final Field field;
    public final boolean usesAnnotation;
    public final TypeAdapter adapter;
    public final Gson gson;
    public final TypeToken type;
    public final boolean isPrimitive;

    public BoundField(String name, boolean serialized, boolean deserialized, Field field, boolean usesAnnotation, TypeAdapter adapter, Gson gson, TypeToken type, boolean isPrimitive) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.field = field;
        this.usesAnnotation = usesAnnotation;
        this.adapter = adapter;
        this.gson = gson;
        this.type = type;
        this.isPrimitive = isPrimitive;
    }

    public final void write(JsonWriter out, Object owner) throws IOException, IllegalAccessException {
        out.name(name);
        adapter.write(out, field.get(owner));
    }

    public final void read(JsonReader in, Object owner) throws IOException, IllegalAccessException {
        Object value = adapter.read(in);
        if (value != null || !isPrimitive) {
            field.set(owner, value);
        }
    }
}
