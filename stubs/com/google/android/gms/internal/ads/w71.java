// Stand-in for the Google Mobile Ads SDK internal copy of Tink's AesGcmKey proto
// (com.google.android.gms.internal.ads.w71; not served by any registry): y parses it from protobuf
// wire bytes (field 1 version, field 3 key value), v() the version, z() the key value.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the key message by scanning the wire bytes into a map of field number to the last value
 * seen. It then takes field 1 as the version and field 3 as the key bytes, which are empty when
 * the field is missing or not length-delimited. The registry argument is not read.
 */
public final class w71 {
    private final int version;
    private final i8_2 keyValue;

    private w71(int version, i8_2 keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    public static w71 y(i8_2 bytes, xa1 registry) throws qb1 {
        Map<Integer, Object> fields = fields(bytes);
        Object key = fields.get(3);
        return new w71(intField(fields, 1), i8_2.v(key instanceof byte[] ? (byte[]) key : new byte[0]));
    }

    public int v() {
        return version;
    }

    public i8_2 z() {
        return keyValue;
    }

    static int intField(Map<Integer, Object> fields, int number) throws qb1 {
        Object value = fields.get(number);
        if (value != null && !(value instanceof Long)) {
            throw new qb1("Protocol message had invalid wire type.");
        }
        return value == null ? 0 : (int) (long) (Long) value;
    }

    // The fields of a protobuf message by number: varints as Long, length-delimited ones as byte[];
    // fixed-width fields are skipped.
    static Map<Integer, Object> fields(i8_2 message) throws qb1 {
        byte[] b = message.e();
        Map<Integer, Object> out = new HashMap<>();
        int[] pos = {0};
        while (pos[0] < b.length) {
            long tag = varint(b, pos);
            int number = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (number == 0) {
                throw new qb1("Protocol message contained an invalid tag (zero).");
            }
            if (wireType == 0) {
                out.put(number, varint(b, pos));
            } else if (wireType == 2) {
                long length = varint(b, pos);
                if (length < 0 || length > b.length - pos[0]) {
                    throw new qb1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
                }
                out.put(number, Arrays.copyOfRange(b, pos[0], pos[0] + (int) length));
                pos[0] += (int) length;
            } else if (wireType == 1 || wireType == 5) {
                pos[0] += wireType == 1 ? 8 : 4;
                if (pos[0] > b.length) {
                    throw new qb1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
                }
            } else {
                throw new qb1("Protocol message tag had invalid wire type.");
            }
        }
        return out;
    }

    private static long varint(byte[] b, int[] pos) throws qb1 {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= b.length) {
                throw new qb1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte x = b[pos[0]++];
            result |= (long) (x & 0x7f) << shift;
            if ((x & 0x80) == 0) {
                return result;
            }
        }
        throw new qb1("CodedInputStream encountered a malformed varint.");
    }
}
