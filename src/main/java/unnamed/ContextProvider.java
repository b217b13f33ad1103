/*
 * Something that runs in a coroutine context, such as a coroutine scope.
 */
package unnamed;

public interface ContextProvider {
    ScopeContext getContext();
}
