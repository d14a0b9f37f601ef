package protobuf;

/**
 * An enum written as its protobuf number rather than its ordinal.
 */
public interface ProtoEnum {
    int getNumber();
}
