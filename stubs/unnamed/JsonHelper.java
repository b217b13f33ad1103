/*
 * Stand-in for the lefu scale SDK's JSON reader under the name ScaleSyncDelegate makes it by: a
 * wv0, whose b builds the object.
 */
package unnamed;

public final class JsonHelper extends wv0 {
    public Object fromJson(Class type, String json) {
        return b(type, json);
    }
}
