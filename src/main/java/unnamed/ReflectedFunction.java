/*
 * A function reference under the name the select clauses give it.
 */
package unnamed;

public abstract class ReflectedFunction extends FunctionReferenceImpl {
    public ReflectedFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
