/*
 * Closes a job's NodeList for the permission bits it carries when it is added to it (2: no more
 * children).
 */
package unnamed;

public final class ListClosed {
    public final int permissionBits;

    public ListClosed(int permissionBits) {
        this.permissionBits = permissionBits;
    }
}
