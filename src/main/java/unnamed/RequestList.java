/*
 * The requests a scan source collected, in order.
 */
package unnamed;

import java.util.ArrayList;

public final class RequestList extends ArrayList<Request> {
}
