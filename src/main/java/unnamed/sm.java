/*
 * Bytes as Tink's key helpers make them; a copies the array first, so later changes to it do not
 * show.
 */
package unnamed;

public final class sm extends Bytes {
    private sm(byte[] bytes) {
        super(bytes);
    }

    public static sm a(byte[] bytes) {
        return new sm(bytes.clone());
    }
}
