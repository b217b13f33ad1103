/*
 * A byte stream read in a fixed byte order, over another stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class OrderedByteInputStream extends FilterInputStream {
    public OrderedByteInputStream(InputStream in) {
        super(in);
    }
}
