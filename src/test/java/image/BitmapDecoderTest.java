/*
 * Drives BitmapDecoder through its buffer queue. A helper fills a dequeued input buffer with bytes
 * and a timestamp, queues it, and polls for an output buffer. The test decodes a small PNG and
 * checks its size, a pixel, the timestamp and the count of available output buffers after release.
 * It then queues a direct buffer and expects a DecodeException that has a cause.
 */
package image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import bitmap.BitmapDecoding;

import decoder.DecoderException;
import decoder.InputBuffer;
import decoder.OutputBuffer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapDecoderTest {

    private static OutputBuffer decode(BitmapDecoder decoder, byte[] data, long timeUs) throws Exception {
        InputBuffer input = decoder.dequeueInputBuffer();
        // Space is ensured before put; flip then sets the limit to the bytes written and the
        // position to 0, so the decoder reads exactly the data.
        input.ensureSpaceForWrite(data.length);
        input.data.put(data);
        input.flip();
        input.timeUs = timeUs;
        decoder.queueInputBuffer(input);
        OutputBuffer output = null;
        // Polls up to 1000 times and sleeps 5 ms after each try, about 5 seconds at most; it
        // returns null if no output arrives.
        for (int i = 0; i < 1000 && output == null; i++, Thread.sleep(5)) {
            output = decoder.dequeueOutputBuffer();
        }
        return output;
    }

    @Test
    public void decodesGivenPngWithItsTimestampAndFailsOnDirectBuffer() throws Exception {
        Bitmap source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        source.eraseColor(0xFF00FF00);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the solid green pixel reads back exactly after decoding.
        source.compress(Bitmap.CompressFormat.PNG, 100, png);

        BitmapDecoder decoder = new BitmapDecoder(new BitmapDecoding());
        BitmapOutputBuffer output = (BitmapOutputBuffer) decode(decoder, png.toByteArray(), 1234L);
        assertEquals(3, output.bitmap.getWidth());
        assertEquals(2, output.bitmap.getHeight());
        assertEquals(0xFF00FF00, output.bitmap.getPixel(1, 1));
        assertEquals(1234L, output.timeUs);
        output.release();
        // After the output is released, the decoder counts one output buffer as available again.
        assertEquals(1, decoder.availableOutputBufferCount);

        // Input that is not array-backed breaks the decoder's precondition.
        InputBuffer direct = decoder.dequeueInputBuffer();
        // A direct 3-byte buffer has no backing array, which is the input the decoder must reject.
        direct.data = ByteBuffer.allocateDirect(3);
        decoder.queueInputBuffer(direct);
        try {
            // The decode error comes out of dequeueOutputBuffer as a DecoderException and leaves
            // the loop; fail is reached only if 5 seconds pass with none.
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(5)) {
                decoder.dequeueOutputBuffer();
            }
            fail("direct buffer decoded");
        } catch (DecoderException e) {
            assertTrue(e instanceof DecodeException);
            assertNotNull(e.getCause());
        } finally {
            // The decoder is released on every path, whether the assertions pass or fail.
            decoder.release();
        }
    }
}
