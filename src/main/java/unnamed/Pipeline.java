/*
 * The timeline that a frame sink's timestamps are adjusted to.
 */
package unnamed;

public interface Pipeline {}
