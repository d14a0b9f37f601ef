package w1;

import android.media.MediaCodec;

/** Adapter over a codec used synchronously (Media3's SynchronousMediaCodecAdapter, obfuscated copy). */
public final class a0_2 implements j_2 {
    private final MediaCodec codec;

    public a0_2(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public MediaCodec getCodec() {
        return codec;
    }
}
