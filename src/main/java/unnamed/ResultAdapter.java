/*
 * A function reference to a method of a receiver, used as a completion, picked by its last
 * argument: 4 passes the value to the receiver's MethodResult.success, 7 asks the receiver's
 * PathInspector.inspectAndroidPath about the file given and answers with its result. The other
 * arguments describe the reference.
 */
package unnamed;

import java.io.File;

public final class ResultAdapter implements CompletionCallback {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int kind;

    public ResultAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags,
                         int unused, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 7) {
            return ((PathInspector) receiver).inspectAndroidPath((File) value);
        }
        ((MethodResult) receiver).success(value);
        return null;
    }
}
