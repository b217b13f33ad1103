/*
 * Identifies one media period or capture request; requests with the same id are the same request.
 * value is the period's own key; apply gives the same request under the key a parent source knows
 * it by.
 */
package unnamed;

import android.util.Pair;

public class Request {
    public final long id;
    public Object value;

    public Request(long id) {
        this.id = id;
    }

    public Object apply(Pair key) {
        Request mapped = new Request(id);
        mapped.value = key;
        return mapped;
    }
}
