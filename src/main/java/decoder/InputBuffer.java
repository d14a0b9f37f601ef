package decoder;

import java.nio.ByteBuffer;

/**
 * An input buffer of a BaseDecoder: the encoded data and the time it belongs to. Replacement mode
 * 1 grows the data buffer by a fresh heap allocation when more space is needed.
 */
public class InputBuffer {
    public final int replacementMode;
    public ByteBuffer data;
    public long timeUs;
    public boolean endOfStream;

    public InputBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    // Makes room for length more bytes, keeping what was written so far.
    public final void ensureSpaceForWrite(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
            return;
        }
        int needed = data.position() + length;
        if (data.capacity() >= needed) {
            return;
        }
        if (replacementMode != 1) {
            throw new IllegalStateException("Buffer too small (" + data.capacity() + " < " + needed + ")");
        }
        ByteBuffer grown = ByteBuffer.allocate(needed);
        data.flip();
        grown.put(data);
        data = grown;
    }

    public final void flip() {
        if (data != null) {
            data.flip();
        }
    }

    public void clear() {
        endOfStream = false;
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }
}
