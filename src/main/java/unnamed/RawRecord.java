/*
 * Holds a record's length, type code and payload, and renders them as text: length and type in
 * hex, then the payload as characters for types 8 and 9 and as two-digit hex bytes otherwise.
 */
package unnamed;

public final class RawRecord {
    public int length;
    public int type;
    public byte[] data;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder r = new StringBuilder();
        r.append(String.format("@Len = %02X, @Type = 0x%02X", Integer.valueOf(this.length), Integer.valueOf(this.type)));
        String s = this.type == 8 || this.type == 9 ? "%c" : "%02X ";
        r.append(" -> ");
        StringBuilder sb = new StringBuilder();
        try {
            for (byte b : this.data) {
                // Masking with 255 makes each byte unsigned, so 0xFF prints as FF; if formatting
                // throws, HexCodec.encode renders the whole payload instead.
                sb.append(String.format(s, Integer.valueOf(b & 255)));
            }
            r.append(sb.toString());
        } catch (Exception e) {
            r.append(HexCodec.encode(this.data));
        }
        return r.toString();
    }
}
