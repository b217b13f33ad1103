/*
 * The responses of one request keyed by their entry.
 */
package unnamed;

import java.util.HashMap;

public final class ResponseMap extends HashMap<Object, Response> {
}
