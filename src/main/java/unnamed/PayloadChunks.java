/*
 * A payload seen as consecutive 6-byte records (kind 0), each a list of its bytes; a short tail
 * forms the last record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PayloadChunks implements Iterable<List<Byte>> {
    public final int kind;
    public final byte[] payload;

    public PayloadChunks(int kind, byte[] payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Iterator<List<Byte>> iterator() {
        List<List<Byte>> chunks = new ArrayList<>();
        for (int start = 0; start < payload.length; start += 6) {
            List<Byte> chunk = new ArrayList<>();
            for (int i = start; i < Math.min(start + 6, payload.length); i++) {
                chunk.add(payload[i]);
            }
            chunks.add(chunk);
        }
        return chunks.iterator();
    }
}
