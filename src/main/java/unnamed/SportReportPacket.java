/*
 * One chunk of a sport report history read (key 1308): either the session summary or a run of
 * heart rates.
 */
package unnamed;

public interface SportReportPacket {
}
