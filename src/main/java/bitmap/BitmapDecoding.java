package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import image.DecodeException;

/**
 * Turns encoded image bytes (PNG, JPEG, WebP, BMP, HEIF) into a Bitmap through BitmapFactory.
 */
public final class BitmapDecoding {

    // Decodes the first length bytes of data; fails when they hold no image BitmapFactory reads.
    public static Bitmap decode(int length, byte[] data) throws DecodeException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null) {
            throw new DecodeException(new IllegalArgumentException("Could not decode image data"));
        }
        return bitmap;
    }
}
