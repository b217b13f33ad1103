/*
 * Hands out the ids of the streams that a frame sink creates.
 */
package unnamed;

public interface StreamRegistry {}
