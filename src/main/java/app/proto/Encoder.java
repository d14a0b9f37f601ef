package app.proto;

import java.io.IOException;

/**
 * Writes a value into a context: ObjectEncoder writes a nested message's fields, ValueEncoder a
 * single value.
 */
public interface Encoder<V, C> {
    void encode(V value, C context) throws IOException;
}
