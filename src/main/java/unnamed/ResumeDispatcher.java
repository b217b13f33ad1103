/*
 * Owner of a suspending operation whose state lives in a SuspendContinuation: dispatch goes on with
 * the operation from where that continuation left it.
 */
package unnamed;

public interface ResumeDispatcher {
    Object resume(SuspendContinuation continuation);

    static Object dispatch(ResumeDispatcher owner, SuspendContinuation continuation) {
        return owner.resume(continuation);
    }
}
