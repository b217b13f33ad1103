/*
 * Factory picked by kind. Kind 5 is the enum factory: an enum constant is written as its name, or
 * as the value of its SerializedNameAnnotation, and read back from either that or an alternate.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes Gson type adapters for enum types: create reads the enum's constants once into two maps,
 * name to constant and constant to name, and the adapter it returns reads and writes through them.
 */
public final class KindFactory implements TypeAdapterFactory2 {
    public final int kind;

    public KindFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        Class raw = token.rawType;
        // Returning null for non-enums and for Enum itself lets Gson try its other factories.
        if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
            return null;
        }
        // A constant with a body is an anonymous subclass, so its superclass is the enum that
        // declares the constants.
        if (!raw.isEnum()) {
            raw = raw.getSuperclass();
        }
        final Map<String, Object> byName = new HashMap<>();
        final Map<Object, String> nameOf = new HashMap<>();
        for (Field field : raw.getDeclaredFields()) {
            if (!field.isEnumConstant()) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object constant = field.get(null);
                String name = ((Enum) constant).name();
                SerializedNameAnnotation annotation = field.getAnnotation(SerializedNameAnnotation.class);
                if (annotation != null) {
                    name = annotation.value();
                    // Alternates are only looked up by name, so they are accepted when reading but
                    // never written.
                    for (String alternate : annotation.alternate()) {
                        byName.put(alternate, constant);
                    }
                }
                byName.put(name, constant);
                nameOf.put(constant, name);
            } catch (IllegalAccessException e) {
                // setAccessible was called just before, so this is not expected to happen.
                throw new AssertionError(e);
            }
        }
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // A string that names no constant reads as null.
                return byName.get(in.nextString());
            }

            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    // The written name is the annotation value when there is one, otherwise the
                    // constant's name.
                    out.value(nameOf.get(value));
                }
            }
        };
    }
}
