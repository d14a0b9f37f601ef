package app.proto;

import protobuf.ValueContext;

/**
 * Writes one object as a single value of the current field, through ValueContext.add.
 */
public interface ValueEncoder<T> extends Encoder<T, ValueContext> {
}
