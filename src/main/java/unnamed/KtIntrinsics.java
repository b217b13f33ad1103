/*
 * Kotlin's null-safe equality under the name DeviceStateReceiver calls it by: Intrinsics.areEqual.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KtIntrinsics {
    private KtIntrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
