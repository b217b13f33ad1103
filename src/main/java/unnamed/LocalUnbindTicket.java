/*
 * Permission for one local-only unbind, issued when the ring could not be reached: the archive
 * owner and device it was prepared for and the random token the host must send back.
 */
package unnamed;

public final class LocalUnbindTicket {
    public final String archiveOwner;
    public final String deviceId;
    public final String token;

    public LocalUnbindTicket(String archiveOwner, String deviceId, String token) {
        this.archiveOwner = archiveOwner;
        this.deviceId = deviceId;
        this.token = token;
    }
}
