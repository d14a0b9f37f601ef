package app.proto;

import java.io.IOException;

/**
 * Adds named fields of a message; each call returns the encoder so calls can be chained.
 */
public interface DataEncoder {
    DataEncoder add(FieldDescriptor field, Object value) throws IOException;

    DataEncoder addInt(FieldDescriptor field, int value) throws IOException;

    DataEncoder addLong(FieldDescriptor field, long value) throws IOException;
}
