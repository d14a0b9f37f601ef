package d2;

/** Maps a time value (copied media library interface under an obfuscated name). */
public interface l_2 {
    long g(long value);
}
