/*
 * Carries one decoded Bitmap for BitmapDecoder, and on release goes back into that decoder's pool
 * of free output buffers.
 */
package image;

import android.graphics.Bitmap;

import decoder.BaseDecoder;
import decoder.OutputBuffer;

public final class BitmapOutputBuffer extends OutputBuffer {
    public final BitmapDecoder decoder;
    public Bitmap bitmap;

    public BitmapOutputBuffer(BitmapDecoder decoder) {
        this.decoder = decoder;
    }

    // Returns this buffer to the decoder's pool and wakes the decoder if work is pending.
    @Override
    public final void release() {
        BaseDecoder owner = this.decoder;
        synchronized (owner.lock) {
            clear();
            // Post-increment: with a count of 0, the buffer goes into slot 0 and the count becomes
            // 1.
            int i = owner.availableOutputBufferCount++;
            owner.availableOutputBuffers[i] = this;
            if (!owner.queuedInputBuffers.isEmpty() && owner.availableOutputBufferCount > 0) {
                owner.lock.notify();
            }
        }
    }
}
