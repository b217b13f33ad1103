/*
 * One hold on an opened camera, handed out by ActiveCamera.acquire. Releasing it drops the hold
 * on the camera's holder counter; a second release does nothing.
 */
package unnamed;

public final class SessionToken {
    public final SystemUiHolder counter;
    private boolean released;

    public SessionToken(SystemUiHolder counter) {
        this.counter = counter;
    }

    public boolean release() {
        synchronized (this) {
            if (released) {
                return false;
            }
            released = true;
        }
        counter.releaseHolder();
        return true;
    }

    @Override
    public String toString() {
        return "SessionToken@" + Integer.toHexString(hashCode());
    }
}
