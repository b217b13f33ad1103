/*
 * Serializable GenericArrayType whose component type is normalized once, at construction. Equality
 * is delegated to GenericTypeResolver.typesEqual, so any GenericArrayType with an equal component
 * type compares equal. The hash depends only on the component type.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = GenericTypeResolver.normalize(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && GenericTypeResolver.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the component type name followed by brackets, for example a component named T
        // gives T[].
        return GenericTypeResolver.typeName(this.componentType) + "[]";
    }
}
