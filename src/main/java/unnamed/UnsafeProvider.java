/*
 * Obtains the Unsafe instance by reflection. It scans the declared fields of Unsafe, makes each
 * one accessible, reads its static value and returns the first value that is an Unsafe, or null
 * when none is. run lets the lookup be passed to AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeProvider implements PrivilegedExceptionAction {

    public static Unsafe getUnsafe() throws IllegalAccessException {
        Field[] fields = Unsafe.class.getDeclaredFields();
        int index = 0;

        while (true) {
            int count = fields.length;
            if (index >= count) {
                return null;
            }

            Field field = fields[index];
            field.setAccessible(true);
            Class type = Unsafe.class;
            Object value = field.get(null);
            if (type.isInstance(value)) {
                type = Unsafe.class;
                return (Unsafe) type.cast(value);
            }

            ++index;
        }
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
