/*
 * Maps a boolean result to offset plus one for true, or offset for false, and reports it through
 * onReminderAck. For example, offset 4 with true gives 5.
 */
package unnamed;

import kotlin.Unit;

public final class BooleanOffsetCallback implements CompletionCallback {
	public final int offset;
	public final RingBridge owner;

	public BooleanOffsetCallback(RingBridge ring, int i) {
		this.owner = ring;
		this.offset = i;
	}

	@Override
	public final Object invoke(Object object) {
		boolean boolean0 = ((Boolean) object).booleanValue();
		int i = this.offset + (boolean0 == true ? 1 : 0);
		this.owner.onReminderAck(i);
		return Unit.INSTANCE;
	}
}
