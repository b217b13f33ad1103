/*
 * Hears the events of one connection to a scale.
 */
package unnamed;

public interface ConnectCallback {}
