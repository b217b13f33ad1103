/*
 * Turns the framework's reply to a key event into a handled flag for the controller. A null reply
 * or a zero-capacity buffer counts as false; otherwise the first byte decides, with any nonzero
 * value meaning true.
 */
package unnamed;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class EmbedderReplyHandler implements BinaryReplyHandler {
    public final Controller callback;

    public EmbedderReplyHandler(Controller controller) {
        this.callback = controller;
    }

    @Override // unnamed.BinaryReplyHandler
    public final void onReply(ByteBuffer byteBuffer) {
        Boolean bool = Boolean.FALSE;
        if (byteBuffer == null) {
            Log.w("KeyEmbedderResponder", "A null reply was received when sending a key event to the framework.");
        } else {
            ((Buffer) byteBuffer).rewind();
            if (byteBuffer.capacity() != 0) {
                bool = Boolean.valueOf(byteBuffer.get() != 0);
            }
        }
        this.callback.complete(bool.booleanValue());
    }
}
