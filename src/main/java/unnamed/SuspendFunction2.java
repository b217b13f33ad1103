/*
 * A suspend lambda with one receiver argument; the second argument is the continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object receiver, Object continuation);
}
