/*
 * A Java type together with its raw class, for reflective (de)serialization. A subclass such as
 * new TypeToken<List<Foo>>() {} captures its type argument through the protected constructor.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

/**
 * Both constructors resolve the raw class through rawTypeOf and cache the type's hash, so equals
 * and hashCode depend on the Type alone. Two tokens for the same type are equal however they were
 * built.
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hashCode;

    protected TypeToken() {
        // The generic superclass of an anonymous subclass carries the written argument; a raw
        // subclass has a plain Class here and is rejected.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Only the first type argument is taken.
        this.type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        this.rawType = (Class<? super T>) rawTypeOf(this.type);
        this.hashCode = this.type.hashCode();
    }

    public TypeToken(Type type) {
        if (type == null) {
            throw new NullPointerException("type");
        }
        this.type = type;
        this.rawType = (Class<? super T>) rawTypeOf(type);
        this.hashCode = type.hashCode();
    }

    public static Class<?> rawTypeOf(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        // For example, List<String>[] gives the class of List[], taken from a zero-length array of
        // the component's raw class.
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable maps to Object whatever its bounds.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // Only the first upper bound is used; for ? super String that bound is Object.
            return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        }
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }

    @Override
    public final int hashCode() {
        // Cached from type.hashCode(), which keeps it consistent with equals.
        return hashCode;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && type.equals(((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return type.getTypeName();
    }
}
