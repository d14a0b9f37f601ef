/*
 * Decodes compressed image bytes into a Bitmap within the BaseDecoder buffer framework, using one
 * input buffer and one output buffer. decode passes the input buffer's backing array to
 * BitmapDecoding and fills a BitmapOutputBuffer with the resulting bitmap and the input's
 * timestamp. A DecodeException is returned rather than thrown, and null signals success.
 */
package image;

import java.nio.ByteBuffer;

import bitmap.BitmapDecoding;

import decoder.BaseDecoder;
import decoder.DecoderException;
import decoder.InputBuffer;
import decoder.OutputBuffer;

import com.google.common.base.Preconditions;

public final class BitmapDecoder extends BaseDecoder {
    public final BitmapDecoding nativeDecoder;

    public BitmapDecoder(BitmapDecoding nativeDecoder) {
        super(new InputBuffer[1], new BitmapOutputBuffer[1]);
        this.nativeDecoder = nativeDecoder;
    }

    @Override
    public final InputBuffer createInputBuffer() {
        return new InputBuffer(1);
    }

    @Override
    public final OutputBuffer createOutputBuffer() {
        return new BitmapOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedException(Throwable error) {
        return new DecodeException(error);
    }

    @Override
    public final DecoderException decode(InputBuffer inputBuffer, OutputBuffer output, boolean reset) {
        BitmapOutputBuffer outputBuffer = (BitmapOutputBuffer) output;
        try {
            ByteBuffer inputData = inputBuffer.data;
            inputData.getClass();
            // Only heap buffers whose array starts at offset zero pass these checks, because the
            // backing array itself is handed on.
            Preconditions.checkState(inputData.hasArray());
            Preconditions.checkArgument(inputData.arrayOffset() == 0);
            nativeDecoder.getClass();
            outputBuffer.bitmap = BitmapDecoding.decode(inputData.remaining(), inputData.array());
            outputBuffer.timeUs = inputBuffer.timeUs;
        } catch (DecodeException e) {
            return e;
        }
        return null;
    }
}
