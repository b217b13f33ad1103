/*
 * Answers a backup call on the thread it runs on: kind 3 reports a finished write or restore with
 * true, kind 4 reports that it failed.
 */
package unnamed;

public final class ReplyRunnable implements Runnable {
    public final MethodResult reply;
    public final int kind;

    public ReplyRunnable(MethodResult reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            reply.success(Boolean.TRUE);
        } else {
            reply.error("BACKUP_FAILED", "备份文件处理失败", null);
        }
    }
}
