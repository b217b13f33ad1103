/*
 * KeyParser under the name that AesSivParameters uses.
 */
package unnamed;

public final class j61 extends KeyParser {
    public j61(sm typeUrl, Object parseFunction) {
        super(typeUrl, parseFunction);
    }
}
