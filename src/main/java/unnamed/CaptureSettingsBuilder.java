/*
 * Builds CaptureSettings. options holds an Options while it is built; added options replace
 * values under the same key. A callback that is already present is not added again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class CaptureSettingsBuilder {
    public int templateType = -1;
    public ScopedMap options = Options.create();
    public final Set surfaces = new HashSet();
    public final ArrayList captureCallbacks = new ArrayList();

    public void addCaptureCallback(Object callback) {
        if (!captureCallbacks.contains(callback)) {
            captureCallbacks.add(callback);
        }
    }

    public void addAllCaptureCallbacks(Collection callbacks) {
        for (Object callback : callbacks) {
            addCaptureCallback(callback);
        }
    }

    public void addOptions(ScopedMap config) {
        Options target = (Options) options;
        for (Object key : config.keys()) {
            OptionKey optionKey = (OptionKey) key;
            target.insert(optionKey, config.getTag(optionKey), config.getValue(optionKey));
        }
    }

    public CaptureSettings build() {
        return new CaptureSettings(new ArrayList(surfaces), ImmutableOptions.copyOf(options), templateType, new ArrayList(captureCallbacks));
    }
}
