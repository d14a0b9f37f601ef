/*
 * Writes objects to an output stream in protobuf wire format, choosing an encoding from each
 * value's runtime type. Every add call ends in encode, which writes strings, bytes, numbers,
 * booleans and enums itself, expands collections and maps, and hands other objects to a registered
 * ObjectEncoder or ValueEncoder, or else to the fallback. Nested messages go through encodeNested,
 * which swaps the shared out field for a CountingOutputStream to measure the body, then writes
 * key, length and body. Each field key is the field's Protobuf tag shifted left three bits, joined
 * with a wire type.
 */
package protobuf;

import app.proto.DataEncoder;
import app.proto.Encoder;
import app.proto.EncodingException;
import app.proto.FieldDescriptor;
import app.proto.ObjectEncoder;
import app.proto.ValueEncoder;

import com.google.android.gms.internal.ads.pm0;
import com.google.android.gms.internal.measurement.s5_2;

import encoders.MapEntryEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufWriter implements DataEncoder {

    public static final Charset UTF_8;

    public static final FieldDescriptor KEY_DESCRIPTOR;

    public static final FieldDescriptor VALUE_DESCRIPTOR;

    public static final MapEntryEncoder DEFAULT_SIZER;

    public final Map objectEncoders;

    public final Map valueEncoders;

    public final ObjectEncoder fallbackEncoder;

    public final ValueContext valueContext = new ValueContext(this);

    /**
     * Not final because encodeNested points it at a counting stream while measuring and restores
     * it afterwards.
     */
    public OutputStream out;

    public ProtobufWriter(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders,
                          ObjectEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * A field whose properties lack a Protobuf entry fails with EncodingException instead of being
     * skipped.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufAttribute) protobuf).tag;
    }

    @Override
    public final DataEncoder add(FieldDescriptor field, Object value) throws IOException {
        return this.encode(field, value, true);
    }

    /**
     * With skipDefault set, empty strings and byte arrays, zero numbers, false and empty nested
     * messages are left out; null is never written, whatever the flag. Type checks run in a fixed
     * order and the first match wins.
     */
    public final ProtobufWriter encode(FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        if (value == null) {
            return this;
        }

        if (value instanceof CharSequence) {
            CharSequence str = (CharSequence) value;
            if (skipDefault && str.length() == 0) {
                return this;
            }

            int tag = getFieldNumber(field);

            // Wire type 2 is length-delimited: for tag 3 and "hi" the output is 0x1A (3 << 3 | 2 =
            // 26), then 0x02, then the two bytes.
            writeVarint32((tag << 3) | 2);
            // The length is the UTF-8 byte count, not the character count, so "é" writes length 2.
            byte[] data = str.toString().getBytes(UTF_8);
            writeVarint32(data.length);
            out.write(data);
            return this;
        }

        if (value instanceof Collection) {
            Collection<Object> collection = (Collection) value;
            // Elements use skipDefault false, so each zero or empty element still becomes its own
            // field under the same tag, keeping count and order.
            for (Object element : collection) {
                encode(field, element, false);
            }
            return this;
        }

        if (value instanceof Map) {
            Map<Object, Object> m = (Map<Object, Object>) value;
            // Each entry becomes its own nested message under this field's tag, kept even if it
            // encodes to nothing.
            for (Map.Entry entry : m.entrySet()) {
                encodeNested(DEFAULT_SIZER, field, entry, false);
            }
            return this;
        }

        if (value instanceof Double) {
            double doubleValue = (double) value;
            // Negative zero equals 0 and is skipped too; NaN is not equal to 0 and is written.
            if (!skipDefault || doubleValue != 0) {
                int tag = getFieldNumber(field);

                writeVarint32((tag << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                        .putDouble(doubleValue).array());
            }
            return this;
        }

        if (value instanceof Float) {
            float f = (float) value;
            if (!skipDefault || f != 0) {
                int tag = getFieldNumber(field);

                // Wire type 5 carries four raw little-endian bytes; doubles above use type 1 with
                // eight.
                writeVarint32((tag << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            }
            return this;
        }

        // Integer, Long, Short, Byte and any other Number except Double and Float all go through
        // encodeLong.
        if (value instanceof Number) {
            long longValue = ((Number) value).longValue();
            this.encodeLong(field, longValue, skipDefault);
            return this;
        }

        if (value instanceof Boolean) {
            this.encodeInt(field, (Boolean) value ? 1 : 0, skipDefault);
            return this;
        }

        if (value instanceof byte[]) {
            byte[] data = (byte[]) value;
            if (skipDefault && data.length == 0) {
                return this;
            }
            int tag = getFieldNumber(field);

            writeVarint32((tag << 3) | 2);
            writeVarint32(data.length);
            out.write(data);
            return this;
        }

        // Both lookups use the exact runtime class, so a subclass of a registered type falls
        // through to the enum checks or the fallback.
        Class<?> klass = value.getClass();
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(klass);
        if (objectEncoder != null) {
            this.encodeNested(objectEncoder, field, value, skipDefault);
            return this;
        }

        klass = value.getClass();
        Encoder valueEncoder = (ValueEncoder) this.valueEncoders.get(klass);
        if (valueEncoder != null) {
            // One ValueContext serves every call; its fields are reset here before each hand-off.
            ValueContext context = this.valueContext;
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(value, context);
            return this;
        }

        // Enums skip the zero value regardless of the caller's flag, so the constant numbered 0,
        // or the first by ordinal, is never written.
        if (value instanceof ProtoEnum) {
            this.encodeInt(field, ((ProtoEnum) value).getNumber(), true);
            return this;
        }

        if (value instanceof Enum) {
            this.encodeInt(field, ((Enum) value).ordinal(), true);
            return this;
        }

        this.encodeNested(this.fallbackEncoder, field, value, skipDefault);
        return this;
    }

    @Override
    public final DataEncoder addLong(FieldDescriptor field, long value) throws IOException {
        this.encodeLong(field, value, true);
        return this;
    }

    /**
     * Writes a 32-bit value in the format named by the field's Protobuf property; zero is dropped
     * only when skipDefault is set.
     */
    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }

        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufAttribute attribute = (ProtobufAttribute) protobuf;

        int tag = attribute.tag;
        // 0: plain varint, 1: zigzag varint, 2: fixed 32-bit little endian
        switch (attribute.format.ordinal()) {
            case 0:
                writeVarint32(tag << 3);
                // A negative value goes out as its 32 bits unsigned, so -1 takes five bytes: 0xFF
                // 0xFF 0xFF 0xFF 0x0F.
                writeVarint32(value);
                break;
            case 1:
                writeVarint32(tag << 3);
                // Zigzag turns small magnitudes of either sign into small numbers: 0 to 0, -1 to
                // 1, 1 to 2, -2 to 3.
                writeVarint32((value << 1) ^ (value >> 31));
                break;
            case 2:
                writeVarint32((tag << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value)
                        .array());
                break;
        }
    }

    @Override
    public final DataEncoder addInt(FieldDescriptor field, int value) throws IOException {
        this.encodeInt(field, value, true);
        return this;
    }

    public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault)
            throws IOException {
        if (skipDefault && value == 0) {
            return;
        }

        Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufAttribute attribute = (ProtobufAttribute) protobuf;

        int tag = attribute.tag;
        // 0: plain varint, 1: zigzag varint, 2: fixed 64-bit little endian
        switch (attribute.format.ordinal()) {
            case 0:
                writeVarint32(tag << 3);
                writeVarint64(value);
                break;
            case 1:
                writeVarint32(tag << 3);
                // The arithmetic shift by 63 gives all ones for negatives, so -1 becomes 1 and 1
                // becomes 2.
                writeVarint64((value << 1) ^ (value >> 63));
                break;
            case 2:
                writeVarint32((tag << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value)
                        .array());
                break;
        }
    }

    /**
     * The encoder runs twice and must produce identical bytes both times, or the length won't
     * match the body; since every level measures before writing, a message d levels deep is
     * encoded 2^d times.
     */
    public final void encodeNested(ObjectEncoder encoder, FieldDescriptor field, Object value,
                              boolean skipDefault) throws IOException {
        long size;
        // first pass only measures the encoded length of the nested message
        try (CountingOutputStream backup = new CountingOutputStream()) {
            OutputStream old = this.out;
            this.out = backup;
            try {
                // The finally restores the real stream even if the encoder throws, so a failure
                // does not leave the writer counting instead of writing.
                encoder.encode(value, this);
            } finally {
                this.out = old;
            }
            size = backup.count;
        }

        // An empty nested message leaves no key or length behind when skipDefault is set.
        if (skipDefault && size == 0) {
            return;
        }

        int tag = getFieldNumber(field);

        writeVarint32((tag << 3) | 2);
        writeVarint64(size);
        encoder.encode(value, this);
    }

    /**
     * Seven bits per byte, low group first, high bit set on all but the last byte: 300 becomes
     * 0xAC 0x02. The unsigned shift lets a negative input reach zero after five bytes.
     */
    public final void writeVarint32(int x) throws IOException {
        int i = x;
        while (true) {
            if ((i & ~0x7F) == 0) {
                this.out.write(i & 0x7F);
                return;
            }
            this.out.write((i & 0x7F) | 0x80);
            i >>>= 7;
        }
    }

    /**
     * Same scheme over 64 bits, so a negative long takes ten bytes.
     */
    public final void writeVarint64(long x) throws IOException {
        long l = x;
        while (true) {
            if ((l & ~0x7FL) == 0) {
                this.out.write((int) l & 0x7F);
                return;
            }
            this.out.write(((int) l & 0x7F) | 0x80);
            l >>>= 7;
        }
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        // map entries are written as nested messages: key is field 1, value is field 2
        pm0 keyConfig = pm0.c();
        keyConfig.e = 1;
        HashMap keyProperties = s5_2.p(Protobuf.class, keyConfig.b());
        KEY_DESCRIPTOR = new FieldDescriptor(s5_2.q(keyProperties), "key");
        pm0 valueConfig = pm0.c();
        valueConfig.e = 2;
        HashMap valueProperties = s5_2.p(Protobuf.class, valueConfig.b());
        VALUE_DESCRIPTOR = new FieldDescriptor(s5_2.q(valueProperties), "value");

        DEFAULT_SIZER = new MapEntryEncoder(1);
    }
}
