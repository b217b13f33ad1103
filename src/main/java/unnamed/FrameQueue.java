/*
 * The map the JSON reader fills for map types with string keys (or no key type): entries keep the
 * order they were put in.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class FrameQueue extends LinkedHashMap {
}
