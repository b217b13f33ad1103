/*
 * Answers a history read with its records on the main handler: kind 0 when the read found none,
 * kind 1 when they wait for the host to persist them, kind 2 when a chunked read completed.
 */
package unnamed;

import java.util.List;

public final class HistoryResultTask implements Runnable {
    public final MethodResult result;
    public final List records;
    public final int kind;

    public HistoryResultTask(MethodResult result, List records, int kind) {
        this.result = result;
        this.records = records;
        this.kind = kind;
    }

    @Override
    public void run() {
        result.success(records);
    }
}
