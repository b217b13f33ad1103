/*
 * The configuration a camera graph is built from.
 */
package unnamed;

public interface GraphConfig {}
