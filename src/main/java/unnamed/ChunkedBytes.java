/*
 * The bytes of a ring sample frame cut into records of six bytes, each given as a list of Byte;
 * a shorter tail makes a last, shorter record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ChunkedBytes implements Iterable<List<Byte>> {
    public static final int RECORD_SIZE = 6;

    public final int kind;
    public final byte[] bytes;

    public ChunkedBytes(int kind, byte[] bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }

    @Override
    public Iterator<List<Byte>> iterator() {
        return new Iterator<List<Byte>>() {
            private int position;

            @Override
            public boolean hasNext() {
                return position < bytes.length;
            }

            @Override
            public List<Byte> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int end = Math.min(position + RECORD_SIZE, bytes.length);
                List<Byte> record = new ArrayList<>(end - position);
                for (int i = position; i < end; i++) {
                    record.add(bytes[i]);
                }
                position = end;
                return record;
            }
        };
    }
}
