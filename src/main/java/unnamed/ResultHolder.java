/*
 * Unpacks a boxed kotlin.Result once, at construction. The raw object is kept, and either the
 * success value or the failure's exception is exposed, with isFailed showing which one applies. A
 * success that holds null also leaves successValue null.
 */
package unnamed;

import kotlin.Result;

public final class ResultHolder {
    public final Throwable failure;
    public final boolean isFailed;
    public final Object successValue;
    public final Object value;

    public ResultHolder(Object obj) {
        this.value = obj;
        // A failed kotlin.Result is boxed as Result.Failure holding its exception.
        this.successValue = obj instanceof Result.Failure ? null : obj;
        this.failure = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        this.isFailed = obj instanceof Result.Failure;
    }
}
