/*
 * Exposes the coroutine library's suspension marker through a static getter and an empty
 * annotations hook.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineSuspension extends CoroutineIntrinsicsKt {
    public static void getCOROUTINE_SUSPENDED$annotations() {
    }

    public static Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
