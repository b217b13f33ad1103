/*
 * Base of the repeated-field lists of generated lite messages; X says whether the list may still
 * be changed (a shared or finished list is not).
 */
package unnamed;

import java.util.AbstractList;

public abstract class r73 extends AbstractList {
    public boolean X;
}
