/*
 * Base of the repeated-field lists of generated lite messages (protobuf's AbstractProtobufList);
 * isMutable says whether the list may still be changed (a shared or finished list is not).
 */
package unnamed;

import java.util.AbstractList;

public abstract class AbstractProtobufList extends AbstractList {
    public boolean isMutable;
}
