/*
 * Four maps whose copies a kind-20 PluginController starts from.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MethodChannelHolderSource {
    public final Map firstMap = new HashMap();
    public final Map secondMap = new HashMap();
    public final Map thirdMap = new HashMap();
    public final Map fourthMap = new HashMap();
}
