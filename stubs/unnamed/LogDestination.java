/*
 * Stand-in for the Play services transport's CCT destination (not served by any registry). Where a
 * log transport's events go (the Play services transport's CCT destination) and the payload
 * encodings it takes.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LogDestination {
    public static final LogDestination INSTANCE = new LogDestination();
    public static final Set<EncodingName> SUPPORTED_ENCODINGS;

    static {
        HashSet<EncodingName> encodings = new HashSet<>();
        encodings.add(new EncodingName("proto"));
        encodings.add(new EncodingName("json"));
        SUPPORTED_ENCODINGS = Collections.unmodifiableSet(encodings);
    }

    private LogDestination() {
    }
}
