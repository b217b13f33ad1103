/*
 * Runs when one input of a FutureAggregate is done and puts its result into the aggregate's slot
 * for index. In fail-fast mode a failed input fails the aggregate and a cancelled one cancels it;
 * otherwise the slot stays null. The last input to finish completes the aggregate with the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ItemDoneListener implements Runnable {
    public final FutureAggregate aggregate;
    public final int index;
    public final ListenableFuture future;

    public ItemDoneListener(FutureAggregate aggregate, int index, ListenableFuture future) {
        this.aggregate = aggregate;
        this.index = index;
        this.future = future;
    }

    @Override
    public final void run() {
        FutureAggregate target = this.aggregate;
        ArrayList results = target.results;
        if (target.isDone() || results == null) {
            return;
        }
        try {
            results.set(index, FutureValues.getValue(future));
        } catch (CancellationException e) {
            if (target.failFast) {
                target.cancel(false);
            }
        } catch (ExecutionException e) {
            if (target.failFast) {
                target.listener.setException(e.getCause());
            }
        } catch (RuntimeException e) {
            if (target.failFast) {
                target.listener.setException(e);
            }
        } catch (Error e) {
            target.listener.setException(e);
        } finally {
            if (target.remaining.decrementAndGet() == 0 && target.results != null) {
                target.listener.set(new ArrayList(target.results));
            }
        }
    }
}
