/*
 * KeySerializer under the name that AesSivParameters uses.
 */
package unnamed;

public final class l61 extends KeySerializer {
    public l61(Class keyClass) {
        super(keyClass);
    }
}
