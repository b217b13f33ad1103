/*
 * A player seen from the thread that owns it: its current state, readable only on the looper it
 * was created for.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

public final class PlayerHost {
    public final Looper looper;
    public final State state;

    public PlayerHost(Looper looper, List items) {
        this.looper = looper;
        this.state = new State(items);
    }

    /** Throws when called on another thread than the player's. */
    public void checkAccess() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public static final class State {
        public final List items;

        public State(List items) {
            this.items = items;
        }
    }
}
