/*
 * A Kotlin function reference (kotlin's FunctionReferenceImpl) under the name that its callers
 * use: arity, owner class, name and JVM signature of the referenced function.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class ReferenceFunction extends FunctionReferenceImpl {
    public ReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
