/*
 * The flags of one transfer (a data spec). Flag 8 marks a transfer that may not use the full
 * network speed, which bandwidth monitors leave out.
 */
package unnamed;

public class TransferSession {
    public int flags;
}
