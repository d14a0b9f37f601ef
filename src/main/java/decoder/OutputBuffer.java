package decoder;

/**
 * An output buffer of a BaseDecoder; release() hands it back to the decoder once read.
 */
public abstract class OutputBuffer {
    public long timeUs;
    public boolean endOfStream;

    public void clear() {
        timeUs = 0;
        endOfStream = false;
    }

    public abstract void release();
}
