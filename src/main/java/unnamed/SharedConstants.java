/*
 * Adds DEFAULT_VALUE, a zero int constant, to what ConstantsBase provides.
 */
package unnamed;

public abstract class SharedConstants extends ConstantsBase {
    public static final int DEFAULT_VALUE = 0;
}
