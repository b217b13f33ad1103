/*
 * One output stream of a capture session, with the listeners and tags its configuration gives.
 */
package unnamed;

import java.util.List;

public final class SessionStream {
    public final Settings settings;

    public static final class Settings {
        public final Config config;

        public Settings(Config config) {
            this.config = config;
        }
    }

    public static final class Config {
        public final List listeners;
        public final Object tags;

        public Config(List listeners, Object tags) {
            this.listeners = listeners;
            this.tags = tags;
        }
    }

    public SessionStream(Settings settings) {
        this.settings = settings;
    }
}
