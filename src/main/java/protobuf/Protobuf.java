package protobuf;

/**
 * The protobuf config of a field, stored in a FieldDescriptor's properties under Protobuf.class.
 * ProtobufAttribute carries the tag and the integer format.
 */
public interface Protobuf {
}
