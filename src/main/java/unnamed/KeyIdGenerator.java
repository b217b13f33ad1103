/*
 * Tink's key helpers under another name: fromPrintableAscii turns a printable ASCII string such as
 * a type URL into its bytes, and nextId is a random positive key id drawn when the class loads.
 */
package unnamed;

public final class KeyIdGenerator {
    public static final int nextId = qr2.a();

    private KeyIdGenerator() {
    }

    public static Bytes fromPrintableAscii(String printable) {
        return qr2.b(printable);
    }
}
