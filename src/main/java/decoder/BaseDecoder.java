package decoder;

import java.util.ArrayDeque;

/**
 * A decoder with fixed pools of input and output buffers, decoding on its own thread. Input is
 * dequeued, filled and queued; decoded output is dequeued and released back when read.
 */
public abstract class BaseDecoder {
    public final Object lock = new Object();
    public final ArrayDeque queuedInputBuffers = new ArrayDeque();
    public final ArrayDeque queuedOutputBuffers = new ArrayDeque();
    public final InputBuffer[] availableInputBuffers;
    public final OutputBuffer[] availableOutputBuffers;
    public int availableInputBufferCount;
    public int availableOutputBufferCount;
    public InputBuffer dequeuedInputBuffer;
    public DecoderException exception;
    public boolean released;
    private final Thread decodeThread;

    protected BaseDecoder(InputBuffer[] inputBuffers, OutputBuffer[] outputBuffers) {
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        decodeThread = new Thread("BaseDecoder:Decode") {
            @Override
            public void run() {
                try {
                    while (decode()) {
                        // Keep decoding until released.
                    }
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        decodeThread.start();
    }

    public abstract InputBuffer createInputBuffer();

    public abstract OutputBuffer createOutputBuffer();

    public abstract DecoderException createUnexpectedException(Throwable error);

    // Decodes input into output; returns the failure, or null on success.
    public abstract DecoderException decode(InputBuffer input, OutputBuffer output, boolean reset);

    // A free input buffer to fill, or null when all are in use.
    public final InputBuffer dequeueInputBuffer() throws DecoderException {
        synchronized (lock) {
            maybeThrowException();
            if (dequeuedInputBuffer != null) {
                throw new IllegalStateException("An input buffer is already dequeued");
            }
            dequeuedInputBuffer = availableInputBufferCount == 0 ? null : availableInputBuffers[--availableInputBufferCount];
            return dequeuedInputBuffer;
        }
    }

    public final void queueInputBuffer(InputBuffer inputBuffer) throws DecoderException {
        synchronized (lock) {
            maybeThrowException();
            if (inputBuffer != dequeuedInputBuffer) {
                throw new IllegalArgumentException("Not the dequeued input buffer");
            }
            queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            dequeuedInputBuffer = null;
        }
    }

    // The next decoded buffer, or null when none is ready yet.
    public final OutputBuffer dequeueOutputBuffer() throws DecoderException {
        synchronized (lock) {
            maybeThrowException();
            if (queuedOutputBuffers.isEmpty()) {
                return null;
            }
            return (OutputBuffer) queuedOutputBuffers.removeFirst();
        }
    }

    public final void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void maybeThrowException() throws DecoderException {
        if (exception != null) {
            throw exception;
        }
    }

    private void maybeNotifyDecodeLoop() {
        if (canDecodeBuffer()) {
            lock.notify();
        }
    }

    private boolean canDecodeBuffer() {
        return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
    }

    private boolean decode() throws InterruptedException {
        InputBuffer inputBuffer;
        OutputBuffer outputBuffer;
        synchronized (lock) {
            while (!released && !canDecodeBuffer()) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            inputBuffer = (InputBuffer) queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
        }
        DecoderException error;
        if (inputBuffer.endOfStream) {
            outputBuffer.endOfStream = true;
            error = null;
        } else {
            try {
                error = decode(inputBuffer, outputBuffer, false);
            } catch (RuntimeException | OutOfMemoryError e) {
                error = createUnexpectedException(e);
            }
        }
        synchronized (lock) {
            if (error != null) {
                exception = error;
                return false;
            }
            queuedOutputBuffers.addLast(outputBuffer);
            inputBuffer.clear();
            availableInputBuffers[availableInputBufferCount++] = inputBuffer;
        }
        return true;
    }
}
