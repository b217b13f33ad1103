/*
 * Takes the outcome of a call to the Dart side: its value, or a kotlin.Result failure holding the
 * error.
 */
package unnamed;

public interface ReplyCallback {
    void complete(Object result);
}
