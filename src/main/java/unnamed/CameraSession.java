/*
 * A capture session that wants a camera. ActiveCamera.setSession connects it: the connecting job
 * and the camera hold (token) then belong to the session, and dispatcher is the connected camera's
 * dispatcher. cancel closes the session once: it stops the job and releases the hold.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CameraSession {
    public final Object lock = new Object();
    public final Object scope;
    public boolean closed;
    public TaskHandle job;
    public SessionToken token;
    public Executor dispatcher;

    public CameraSession(Object scope) {
        this.scope = scope;
    }

    public void cancel(Throwable cause) {
        TaskHandle job;
        SessionToken token;
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            job = this.job;
            token = this.token;
            this.job = null;
            this.token = null;
            this.dispatcher = null;
        }
        if (job != null) {
            job.cancel();
        }
        if (token != null) {
            token.release();
        }
    }
}
