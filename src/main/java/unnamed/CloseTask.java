/*
 * Closes a surface output later (kind 18), when the task that would have taken it can't run.
 */
package unnamed;

public final class CloseTask implements Runnable {
    public final int kind;
    public final Object target;

    public CloseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SurfaceOutputHandle) target).close();
    }
}
