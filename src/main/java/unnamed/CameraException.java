/*
 * A camera could not be opened or used; name says which failure it is.
 */
package unnamed;

public class CameraException extends Exception {
    public final String name;

    public CameraException(String name) {
        super(name);
        this.name = name;
    }
}
