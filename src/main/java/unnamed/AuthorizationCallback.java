/*
 * Receives the motion permission status after a step query asked for authorization, and then
 * answers the query with it.
 */
package unnamed;

import java.util.List;

public final class AuthorizationCallback implements CompletionCallback {
    public final PhoneStepsProvider provider;
    public final QueryKey key;
    public final List ranges;
    public final MethodResult result;

    public AuthorizationCallback(PhoneStepsProvider provider, QueryKey key, List ranges, MethodResult result) {
        this.provider = provider;
        this.key = key;
        this.ranges = ranges;
        this.result = result;
    }

    @Override
    public Object invoke(Object status) {
        provider.queryRanges(key, (String) status, ranges, result);
        return null;
    }
}
