/*
 * The continuation a suspending call resumes with its result: the library's Continuation under
 * the name the app's suspending helpers take it by.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Continuation2 extends Continuation<Object> {
}
