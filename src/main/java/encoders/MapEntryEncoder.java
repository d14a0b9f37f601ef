package encoders;

import app.proto.DataEncoder;
import app.proto.ObjectEncoder;

import java.io.IOException;
import java.util.Map;

import protobuf.ProtobufWriter;

/**
 * Object encoders picked by kind. Kind 1 writes a map entry as a nested message: the key as field
 * 1, the value as field 2.
 */
public final class MapEntryEncoder implements ObjectEncoder {

    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        DataEncoder encoder = (DataEncoder) context;
        Map.Entry entry = (Map.Entry) value;
        encoder.add(ProtobufWriter.KEY_DESCRIPTOR, entry.getKey());
        encoder.add(ProtobufWriter.VALUE_DESCRIPTOR, entry.getValue());
    }
}
