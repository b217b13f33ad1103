/*
 * Attaches a suppressed throwable to another one, using the direct call or a reflective method
 * depending on the reported API level.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableUtils {
    // Throwable.addSuppressed is called through reflection below API level 19.
    public static void addSuppressedCompat(Throwable throwable, Throwable suppressed) {
        try {
            // Passing the same object twice does nothing, because Throwable.addSuppressed rejects
            // self-suppression with IllegalArgumentException.
            if (throwable != suppressed) {
                Integer n = ApiLevel.current;
                // A null ApiLevel.current counts as a newer level and takes the direct call.
                if (n != null && (int)n < 19) {
                    Method method = SuppressedReflection.addSuppressed;
                    // Below level 19 with no reflective method available, the suppressed throwable
                    // is not recorded.
                    if (method != null) {
                        method.invoke(throwable, suppressed);
                        return;
                    }
                } else {
                    throwable.addSuppressed(suppressed);
                    return;
                }
                return;
            }
        } catch (Throwable thrown) {
            // Any failure, including an exception wrapped by Method.invoke, is rethrown unchecked
            // to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
