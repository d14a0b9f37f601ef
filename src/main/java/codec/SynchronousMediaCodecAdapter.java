/*
 * Holds a MediaCodec and hands it back through getCodec; it does no configuring or starting of its
 * own.
 */
package codec;

import android.media.MediaCodec;

/** Adapter over a codec used synchronously. */
public final class SynchronousMediaCodecAdapter implements MediaCodecAdapter {
    private final MediaCodec codec;

    public SynchronousMediaCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public MediaCodec getCodec() {
        return codec;
    }
}
