/*
 * Keeps the characteristics sources registered for stream configuration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigFactory {
    public static final List<CharacteristicsSource> registered = new ArrayList<>();

    public static synchronized void register(CharacteristicsSource source) {
        registered.add(source);
    }
}
