/*
 * Base of the string helper classes.
 */
package unnamed;

public abstract class StringSearchBase {}
