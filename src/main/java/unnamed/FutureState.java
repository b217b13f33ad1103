/*
 * A future that is completed by set or setException, as the aggregate futures use it: its timed
 * get reports a failure as an ExecutionException without declaring it. enabled tells whether a
 * cancellation keeps the cause of the cancel.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureState extends PendingResult {
    public static final boolean enabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (InterruptedException | TimeoutException e) {
            throw e;
        } catch (Exception e) {
            throw FutureState.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
