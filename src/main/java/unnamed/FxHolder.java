/*
 * Static accessor returning the lazily created shared Effects instance from Effects.LAZY_INSTANCE.
 */
package unnamed;

public abstract class FxHolder {

	public static Effects getInstance() {
		return (Effects) Effects.LAZY_INSTANCE.getValue();
	}

}
