/*
 * A mutable boolean shared by the tasks of one request, so a flag set by one is seen by the
 * others.
 */
package unnamed;

public class Ref {
    public boolean value;
}
