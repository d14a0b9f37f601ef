package protobuf;

/**
 * A field's protobuf tag and the wire format of its integers: DEFAULT plain varint, SIGNED zigzag
 * varint, FIXED little-endian fixed width.
 */
public final class ProtobufAttribute implements Protobuf {

    public enum Format { DEFAULT, SIGNED, FIXED }

    public final int tag;

    public final Format format;

    public ProtobufAttribute(int tag, Format format) {
        this.tag = tag;
        this.format = format;
    }
}
