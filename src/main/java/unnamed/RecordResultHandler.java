/*
 * Collects the history records a scale sends (kept in the PendingList's batch) and, when the
 * history ends, sends them as one {"history": [...]} event and answers the read with {"success":
 * true, "count": n}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecordResultHandler implements ResultCallback2 {
    public final int kind;
    public final MethodResult result;
    public final PendingList pendingList;

    public RecordResultHandler(int kind, MethodResult result, PendingList pendingList) {
        this.kind = kind;
        this.result = result;
        this.pendingList = pendingList;
        pendingList.pendingItems = new ArrayList();
    }

    public void addHistoryData(BodyBaseModel model, String time) {
        model.dateStr = time == null ? model.dateStr : time;
        pendingList.pendingItems.add(model);
    }

    public void finishHistory() {
        ArrayList items = pendingList.pendingItems;
        ListUtils.dispatch(pendingList, items);
        HashMap reply = new HashMap();
        reply.put("success", true);
        reply.put("count", items.size());
        result.success(reply);
        pendingList.pendingItems = new ArrayList();
    }

    /** A request that could not be sent ends the read at once. */
    @Override
    public void onResult(ConnectionState state) {
        if (state != ConnectionState.PP_SEND_SUCCESS) {
            ListUtils.sendResult(pendingList, false, result);
        }
    }
}
