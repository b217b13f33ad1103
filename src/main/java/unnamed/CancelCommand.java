/*
 * Runs once a guardian stop write has gone out: the command is marked sent and confirmed, so the
 * ring's bare key 1545 acknowledgement completes it.
 */
package unnamed;

import kotlin.Unit;

public final class CancelCommand implements CommandCallback {
    public final int kind;
    public final PendingCommand command;

    public CancelCommand(int kind, PendingCommand command) {
        this.kind = kind;
        this.command = command;
    }

    @Override
    public Object check() {
        command.sent = true;
        command.confirmed = true;
        return Unit.INSTANCE;
    }
}
