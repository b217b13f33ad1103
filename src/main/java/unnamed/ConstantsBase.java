/*
 * The base of constant holders such as SharedConstants.
 */
package unnamed;

public abstract class ConstantsBase {
}
