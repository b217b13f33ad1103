/*
 * Factory that hands out one fixed adapter for Number alone, as the factory of NumberTypeAdapter
 * (kind 0, the only kind).
 */
package unnamed;

public final class NumberTypeAdapterFactory implements TypeAdapterFactory2 {
    public final int kind;
    public final TypeAdapter adapter;

    public NumberTypeAdapterFactory(int kind, TypeAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.rawType == Number.class ? (TypeAdapter<T>) this.adapter : null;
    }
}
