package codec;

import android.media.MediaCodec;

/** A configured and started codec. */
public interface MediaCodecAdapter {
    MediaCodec getCodec();
}
