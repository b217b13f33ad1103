/*
 * Binds a primitive class and its boxed class to one adapter.
 */
package unnamed;

public final class PrimitiveTypeFactory implements TypeAdapterFactory2 {
    public final Class unboxed;
    public final Class boxed;
    public final TypeAdapter adapter;

    public PrimitiveTypeFactory(Class unboxed, Class boxed, TypeAdapter adapter) {
        this.unboxed = unboxed;
        this.boxed = boxed;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        // Matching is by identity of the raw class, so for example int.class and Integer.class
        // tokens share one adapter; any other type gets null, which tells Gson to try its next
        // factory.
        return token.rawType == unboxed || token.rawType == boxed ? (TypeAdapter<T>) adapter : null;
    }

    @Override
    public final String toString() {
        // The boxed name comes first, e.g. "Factory[type=java.lang.Integer+int,adapter=...]".
        return "Factory[type=" + boxed.getName() + "+" + unboxed.getName() + ",adapter=" + adapter + "]";
    }
}
