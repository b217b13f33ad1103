/*
 * Base of a generated lite message. m runs the numbered generated operations: 1 gives the
 * memoized initialized flag, 3 the message info (zf3), 4 a new empty instance, 5 a new builder
 * (r33) and 6 the default instance. h records a message class's default instance; d makes a
 * builder.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ub3 {
    private static final Map<Class, ub3> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object m(int method, ub3 arg);

    public static void h(Class type, ub3 defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public final Object d() {
        return m(5, null);
    }
}
