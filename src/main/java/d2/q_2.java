package d2;

/**
 * An iterator over media chunks (Media3's MediaChunkIterator, copied under an obfuscated name):
 * a is the current chunk's start time, e its end time, next moves on and tells whether a chunk is there.
 */
public interface q_2 {
    long a();

    long e();

    boolean next();
}
