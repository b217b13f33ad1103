/*
 * CodecAdapter: a started media codec, as a codec factory hands it out.
 */
package unnamed;

public interface CodecAdapter {}
