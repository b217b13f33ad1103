/*
 * The bundle keys of several fields at once, each made by MediaUtil.fieldKey.
 */
package unnamed;

public final class FieldKeys {
    private FieldKeys() {
    }

    public static String[] initKeys(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = MediaUtil.fieldKey(fields[i]);
        }
        return keys;
    }
}
