/*
 * Abstract holder that returns a value and rebinds to an input and callback.
 */
package unnamed;

public abstract class MessageBinder {

    public abstract Object get();

    public abstract MessageBinder bind(String input, CompletionCallback transaction);
}
