/*
 * Tells whether it can describe a message class's schema, and gives that description.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class messageType);

    Object messageInfoFor(Class messageType);
}
