/*
 * Checks the exact bytes ProtobufWriter writes for a string, a nested message, a map entry, a
 * value turned into a string and a fixed 64-bit long. It also checks that a zero int and an empty
 * string are left out. A field without a Protobuf tag, or a value with no encoder, must throw
 * EncodingException.
 */
package protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import app.proto.EncodingException;
import app.proto.FieldDescriptor;
import app.proto.ObjectEncoder;
import app.proto.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufWriterTest {

    static final class Inner {
        final int value;

        Inner(int value) {
            this.value = value;
        }
    }

    private static FieldDescriptor field(String name, int tag, ProtobufAttribute.Format format) {
        // The field's annotations map holds a ProtobufAttribute, keyed by Protobuf.class, that
        // carries the tag and format.
        return new FieldDescriptor(Collections.singletonMap(Protobuf.class, new ProtobufAttribute(tag, format)), name);
    }

    /**
     * Inner is encoded as a message with one signed field, URI as its string form, and any other
     * type goes to the fallback, which throws.
     */
    private static ProtobufWriter writer(ByteArrayOutputStream out) {
        FieldDescriptor innerValue = field("value", 1, ProtobufAttribute.Format.SIGNED);
        Map objectEncoders = new HashMap();
        objectEncoders.put(Inner.class, (ObjectEncoder<Inner>) (inner, ctx) -> ctx.addInt(innerValue, inner.value));
        Map valueEncoders = new HashMap();
        valueEncoders.put(URI.class, (ValueEncoder<URI>) (uri, ctx) -> ctx.add(uri.toString()));
        return new ProtobufWriter(out, objectEncoders, valueEncoders, (value, ctx) -> {
            throw new EncodingException("No encoder for " + value.getClass());
        });
    }

    @Test
    public void encodesNestedMessageMapAndValuesAndRejectsUntaggedFields() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufWriter writer = writer(out);
        writer.add(field("name", 1, ProtobufAttribute.Format.DEFAULT), "hi");
        writer.add(field("inner", 2, ProtobufAttribute.Format.DEFAULT), new Inner(-2));
        writer.add(field("tags", 3, ProtobufAttribute.Format.DEFAULT), Collections.singletonMap("a", 300));
        writer.add(field("link", 4, ProtobufAttribute.Format.DEFAULT), URI.create("x:y"));
        // Tag 5 with FIXED gives key (5<<3)|1 = 0x29, wire type 1 being eight little-endian bytes,
        // so 1L becomes 01 and seven zeros.
        writer.addLong(field("stamp", 5, ProtobufAttribute.Format.FIXED), 1L);
        // Defaults are skipped.
        writer.addInt(field("zero", 6, ProtobufAttribute.Format.DEFAULT), 0);
        writer.add(field("empty", 7, ProtobufAttribute.Format.DEFAULT), "");

        // Each key is (tag<<3)|wiretype, with 2 for length-delimited: tag 1 gives 0x0A, tag 2
        // 0x12, tag 3 0x1A, tag 4 0x22. The varint 300 is low seven bits 0x2C plus the
        // continuation bit, 0xAC, then 300>>7 = 2, so the map entry is 3+3 = 6 bytes.
        byte[] expected = {
            0x0A, 2, 'h', 'i',
            // nested message, the int zigzag encoded: -2 -> 3
            0x12, 2, 0x08, 3,
            // map entry: key "a" as field 1, value 300 as varint field 2
            0x1A, 6, 0x0A, 1, 'a', 0x10, (byte) 0xAC, 0x02,
            0x22, 3, 'x', ':', 'y',
            0x29, 1, 0, 0, 0, 0, 0, 0, 0,
        };
        assertArrayEquals(expected, out.toByteArray());

        // FieldDescriptor.of("plain") carries no Protobuf annotation, so the writer has no tag to
        // write.
        assertThrows(EncodingException.class, () -> writer.add(FieldDescriptor.of("plain"), "text"));
        // Object matches no registered encoder, so the value reaches the fallback encoder, which
        // throws.
        assertThrows(EncodingException.class,
            () -> writer.add(field("other", 1, ProtobufAttribute.Format.DEFAULT), new Object()));
    }
}
