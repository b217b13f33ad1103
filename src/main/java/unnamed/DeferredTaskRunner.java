/*
 * Runnable that calls update() on a TaskHost. Mode 0 calls it as is; any other mode first sets
 * updateForced to true.
 */
package unnamed;

public final class DeferredTaskRunner implements Runnable {

    public final int mode;
    public final TaskHost host;

    public DeferredTaskRunner(TaskHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.host.update();
                break;
            default:
                // The flag is set before update() so that this call already sees it.
                host.updateForced = true;
                host.update();
        }
    }

}
