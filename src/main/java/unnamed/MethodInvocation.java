/*
 * A small holder picked by kind: kind 18 wraps a built request (primary) with the stream keys to
 * load (secondary); kind 13 keeps the context a renderer's handler is made from; kind 9 starts
 * empty. secondary may also hold the message channel whose codec encodes emitted values.
 */
package unnamed;

import android.content.Context;

public final class MethodInvocation implements RequestHandle {
    public final int kind;
    public Object primary;
    public Object secondary;

    public MethodInvocation(int kind) {
        this.kind = kind;
    }

    public MethodInvocation(Context context, int kind) {
        this.kind = kind;
        this.primary = context;
    }

    public MethodInvocation(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
