/*
 * A stream result that may wrap another object: unwrap gives the object of the asked class, or
 * null. By default a handle is only itself.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public interface ResultHandle {
    default Object unwrap(KClass type) {
        return JvmClassMappingKt.getJavaClass(type).isInstance(this) ? this : null;
    }
}
