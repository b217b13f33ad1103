/*
 * ParametersSerializer under the name that AesSivParameters uses.
 */
package unnamed;

public final class mr1 extends ParametersSerializer {
    public mr1(Class parametersClass) {
        super(parametersClass);
    }
}
