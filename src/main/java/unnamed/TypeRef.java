/*
 * A type reference under the name ScratchBuffer creates it by: a TypeToken for the given type.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeRef extends TypeToken {
    public TypeRef(Type type) {
        super(type);
    }
}
