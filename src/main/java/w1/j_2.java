package w1;

import android.media.MediaCodec;

/** A configured and started codec (Media3's MediaCodecAdapter, obfuscated copy). */
public interface j_2 {
    MediaCodec getCodec();
}
