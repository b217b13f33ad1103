/*
 * A lazy value's initializer that hands out the source it was made with; kind tells its users
 * apart.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityLazyInit implements Function0 {
    public final Object source;
    public final int kind;

    public ActivityLazyInit(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.source;
    }
}
