/*
 * Immutable value for a completed continuation. It holds the result, an optional cancel handler
 * and cancellation callback, an idempotent token and a cancellation cause. It has value equality
 * and a hash code, and copy creates a modified instance.
 */
package unnamed;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final SuspendFunction3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, SuspendFunction3 suspendFunction3, Throwable th, int i) {
        // The bits of i mark which arguments take their default of null: 2 for the handler, 4 for
        // the cancellation callback and 16 for the cause. For example, i = 18 nulls both the
        // handler and the cause. The idempotent token is always null in this form.
        this(result, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : suspendFunction3, (Object) null, (i & 16) != 0 ? null : th);
    }

    public CompletedContinuation(Object result, CancelHandler cancelHandler, SuspendFunction3 suspendFunction3, Object obj, Throwable th) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = suspendFunction3;
        this.idempotentResume = obj;
        this.cancelCause = th;
    }

    /**
     * Keeps the result, the callback and the token, and replaces only the handler and the cause. A
     * bit set in i keeps the original value instead. For example, i = 2 keeps the old handler and
     * uses the cause passed in.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, CancelHandler cancelHandler, Throwable th, int i) {
        Object result = completedContinuation.result;
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        CancelHandler cancelHandler2 = cancelHandler;
        SuspendFunction3 suspendFunction3 = completedContinuation.onCancellation;
        Object obj = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(result, cancelHandler2, suspendFunction3, obj, th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        if (!ObjectsUtil.equal(this.result, completedContinuation.result) || !ObjectsUtil.equal(this.cancelHandler, completedContinuation.cancelHandler) || !ObjectsUtil.equal(this.onCancellation, completedContinuation.onCancellation) || !ObjectsUtil.equal(this.idempotentResume, completedContinuation.idempotentResume) || !ObjectsUtil.equal(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        int i = 0;
        // Standard 31-multiplier hash over the five fields, in declaration order, with 0 standing
        // in for a null field. This keeps it consistent with equals.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        SuspendFunction3 suspendFunction3 = this.onCancellation;
        int hashCode3 = (hashCode2 + (suspendFunction3 == null ? 0 : suspendFunction3.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
