/*
 * The items decoded from one track's bytes.
 */
package unnamed;

public interface DecodedTrack {}
