/*
 * Delivers one fixed outcome to a result callback when run, chosen by mode. Mode 0 completes
 * with null, modes 1 and 3 report -1, and any mode outside 0 to 5 reports Boolean.TRUE. Modes 2,
 * 4 and 5 report errors coded for a history-delete timeout, a sync timeout and corrupt history.
 */
package unnamed;

public final class CallbackNotifier implements Runnable {

    public final MethodResult callback;

    public final int mode;

    public CallbackNotifier(MethodResult callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    public void run() {
        switch(mode) {
            case 0:
                callback.success(null);
                break;
            case 1:
                callback.success(-1);
                break;
            case 2:
                callback.error("RING_HISTORY_DELETE_TIMEOUT", "设备历史删除确认超时", null);
                break;
            case 3:
                callback.success(-1);
                break;
            case 4:
                callback.error("RING_SYNC_TIMEOUT", "历史同步超时", null);
                break;
            case 5:
                // Mode 5 alone tolerates a null callback, and then nothing is reported.
                if (callback != null) {
                    String detail = "历史数据存在残缺记录，已停止同步且未删除设备数据";
                    callback.error("RING_HISTORY_CORRUPT", detail, null);
                }
                break;
            default:
                callback.success(Boolean.TRUE);
                break;
        }
    }

}
