package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a codec is configured with: the codec, the media format, the output surface and the crypto
 * session.
 */
public final class MediaCodecConfiguration {
    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public MediaCodecConfiguration(CodecInfo codecInfo, MediaFormat format, Surface surface,
            MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.mediaFormat = format;
        this.surface = surface;
        this.crypto = crypto;
    }

    /** The codec picked for the format; name is what MediaCodec.createByCodecName takes. */
    public static final class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }
}
