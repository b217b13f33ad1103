/*
 * Decides which fields the reflective adapters leave out. Anonymous and local classes are never
 * bound; serializeList and deserializeList hold the exclusion strategies of each direction, and
 * serialize records which direction was asked last.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

public final class FieldExcluder {
    public List serializeList = Collections.emptyList();
    public List deserializeList = Collections.emptyList();
    public boolean serialize;

    public static boolean isExcludedType(Class type) {
        return !Enum.class.isAssignableFrom(type) && !Modifier.isStatic(type.getModifiers()) && (type.isAnonymousClass() || type.isLocalClass());
    }

    public final void setSerialize(boolean serialize) {
        this.serialize = serialize;
    }
}
