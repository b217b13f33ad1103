/*
 * ParametersParser under the name that AesSivParameters uses.
 */
package unnamed;

public final class lr1 extends ParametersParser {
    public lr1(sm typeUrl) {
        super(typeUrl);
    }
}
