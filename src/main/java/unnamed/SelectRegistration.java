/*
 * One clause's registration in a select: the result it was selected with, and the handle that
 * undoes the registration.
 */
package unnamed;

public final class SelectRegistration {
    public Object result;
    public CompletionHandlerNode disposable;
    private boolean selected;

    // Takes the first result offered; later ones are refused.
    public final synchronized boolean trySelect(Object result) {
        if (selected) {
            return false;
        }
        selected = true;
        this.result = result;
        return true;
    }
}
