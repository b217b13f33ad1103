/*
 * Source that always reports non-empty and returns the value it was built with.
 */
package unnamed;

public final class FixedSource implements ValueSource {
	public final LoadedValue value;

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final LoadedValue getValue() {
		return this.value;
	}

	public FixedSource(LoadedValue value) {
		this.value = value;
	}
}
