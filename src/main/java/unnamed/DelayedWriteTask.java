/*
 * A ring command posted for later, sent only if the connection generation is still the one it was
 * posted in; no callbacks are attached.
 */
package unnamed;

public final class DelayedWriteTask implements Runnable {
    public final long generation;
    public final RingBridge bridge;
    public final int key;
    public final int flag;
    public final byte[] payload;
    public final int writeType;

    public DelayedWriteTask(long generation, RingBridge bridge, int key, int flag, byte[] payload, int writeType) {
        this.generation = generation;
        this.bridge = bridge;
        this.key = key;
        this.flag = flag;
        this.payload = payload;
        this.writeType = writeType;
    }

    @Override
    public void run() {
        if (generation == bridge.connectStartTimestamp) {
            // Flags 0x78 leave out the four callbacks and keep the given write type.
            RingBridge.sendCommand(bridge, key, flag, payload, null, null, null, null, writeType, 0x78);
        }
    }
}
