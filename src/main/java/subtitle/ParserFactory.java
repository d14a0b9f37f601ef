package subtitle;

/**
 * Creates subtitle parsers.
 */
public interface ParserFactory {
}
