package media;

/** Maps a time value. */
public interface TimeMapper {
    long map(long value);
}
