package w1;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a codec is configured with (Media3's MediaCodecAdapter.Configuration, obfuscated copy):
 * a the codec (a.a its name), b the media format, d the output surface, e the crypto session.
 */
public final class h_2 {
    public final Codec a;
    public final MediaFormat b;
    public final Surface d;
    public final MediaCrypto e;

    public h_2(Codec codec, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.a = codec;
        this.b = format;
        this.d = surface;
        this.e = crypto;
    }

    /** The codec picked for the format; a is the name MediaCodec.createByCodecName takes. */
    public static final class Codec {
        public final String a;

        public Codec(String name) {
            this.a = name;
        }
    }
}
