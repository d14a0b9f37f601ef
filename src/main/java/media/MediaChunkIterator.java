package media;

/**
 * An iterator over media chunks: the current chunk's start and end time; next moves on and tells
 * whether a chunk is there.
 */
public interface MediaChunkIterator {
    long getChunkStartTimeUs();

    long getChunkEndTimeUs();

    boolean next();
}
