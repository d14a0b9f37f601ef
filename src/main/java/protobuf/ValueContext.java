package protobuf;

import app.proto.EncodingException;
import app.proto.FieldDescriptor;

import java.io.IOException;

/**
 * The context a ValueEncoder writes through: one value for the field the writer set, once.
 */
public final class ValueContext {

    public boolean encoded = false;

    public boolean skipDefault = false;

    public FieldDescriptor field;

    public final ProtobufWriter writer;

    public ValueContext(ProtobufWriter writer) {
        this.writer = writer;
    }

    public ValueContext add(Object value) throws IOException {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
        writer.encode(field, value, skipDefault);
        return this;
    }
}
