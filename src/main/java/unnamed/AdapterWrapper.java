/*
 * Wraps an adapter. Mode 3 makes it null-safe: a JSON null reads as null without reaching the
 * wrapped adapter, and null writes a JSON null.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import java.io.IOException;

public final class AdapterWrapper extends TypeAdapter<Object> {
    public final TypeAdapter delegate;
    public final int mode;

    public AdapterWrapper(TypeAdapter delegate, int mode) {
        this.delegate = delegate;
        this.mode = mode;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
