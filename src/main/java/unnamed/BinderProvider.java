/*
 * A binder interface that hands out its binder; BinderWrapper is the proxy of a remote one.
 */
package unnamed;

public interface BinderProvider extends RemoteObject {
}
