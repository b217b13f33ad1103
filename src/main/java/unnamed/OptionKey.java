/*
 * The key of one configuration option: its id, the class of its values and an optional token.
 * Keys are equal when their ids, value classes and tokens are equal.
 */
package unnamed;

import java.util.Objects;

public final class OptionKey {
    public final String id;
    public final Class valueClass;
    public final Object token;

    public OptionKey(String id, Class valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    public static OptionKey create(String id, Class valueClass) {
        return new OptionKey(id, valueClass, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptionKey)) {
            return false;
        }
        OptionKey key = (OptionKey) other;
        return id.equals(key.id) && Objects.equals(valueClass, key.valueClass) && Objects.equals(token, key.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, valueClass, token);
    }

    @Override
    public String toString() {
        return "Option{id=" + id + ", valueClass=" + valueClass + ", token=" + token + "}";
    }
}
