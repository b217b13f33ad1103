/*
 * Binds a family of classes to one adapter. Kind 2 is the calendars: Calendar and
 * GregorianCalendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class MultiTypeFactory implements TypeAdapterFactory2 {
    public final int kind;
    public final TypeAdapter adapter;

    public MultiTypeFactory(int kind, TypeAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        Class raw = token.rawType;
        return raw == Calendar.class || raw == GregorianCalendar.class ? (TypeAdapter<T>) adapter : null;
    }
}
