package app.proto;

/**
 * Writes the fields of one object as a nested message through the DataEncoder it is given.
 */
public interface ObjectEncoder<T> extends Encoder<T, DataEncoder> {
}
