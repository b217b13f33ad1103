/*
 * Insets wrapper that answers inset and visibility queries by converting the int type mask with
 * InsetsTypes.toInsetsType and asking the platform WindowInsets directly.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsets extends WindowInsetsBase {
	/**
	 * Shared state wrapping WindowInsets.CONSUMED, the platform's fully consumed insets.
	 */
	public static final ConnectionState CONSUMED_INSETS = ConnectionState.of(WindowInsets.CONSUMED, null);

	public Api30WindowInsets(ConnectionState state, WindowInsets insets) {
		super(state, insets);
	}

	@Override
	public PacketData getInsetsIgnoringVisibility(int type) {
		return PacketData.of(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toInsetsType(type)));
	}

	@Override
	public PacketData getInsets(int type) {
		return PacketData.of(this.platformInsets.getInsets(InsetsTypes.toInsetsType(type)));
	}

	/**
	 * Left empty; this class keeps no view state.
	 */
	@Override
	public void attachView(View view) {
	}

	@Override
	public boolean isVisible(int typeMask) {
		return this.platformInsets.isVisible(InsetsTypes.toInsetsType(typeMask));
	}
}
