/*
 * Walks a channel's elements: hasNext answers a Boolean, or suspends the caller until it can;
 * next then gives the element.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendTarget {
    Object hasNext(Continuation continuation);

    Object next();
}
