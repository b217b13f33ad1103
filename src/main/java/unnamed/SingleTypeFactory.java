/*
 * Binds one class to an adapter. With hierarchy 0 only that exact class gets it; with 1 so does
 * every subclass (InetAddress's and JsonNode's bindings).
 */
package unnamed;

public final class SingleTypeFactory implements TypeAdapterFactory2 {
    public final Class type;
    public final TypeAdapter adapter;
    public final int hierarchy;

    public SingleTypeFactory(Class type, TypeAdapter adapter, int hierarchy) {
        this.type = type;
        this.adapter = adapter;
        this.hierarchy = hierarchy;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        boolean matches = hierarchy == 1 ? type.isAssignableFrom(token.rawType) : token.rawType == type;
        return matches ? (TypeAdapter<T>) adapter : null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
    }
}
