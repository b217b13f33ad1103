/*
 * Singleton State whose toString always gives "Active".
 */
package unnamed;

public final class ActiveState implements State {
    public static final ActiveState ACTIVE = new ActiveState();

    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Active");
        return result.toString();
    }
}
