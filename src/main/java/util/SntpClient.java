/*
 * Performs one SNTP exchange: it sends a 48-byte client request, reads the reply into the same
 * buffer, checks mode, stratum and transmit time, and derives NTP time minus
 * SystemClock.elapsedRealtime. The two private helpers convert between Unix milliseconds and NTP's
 * 1900-based seconds-plus-fraction timestamps. loadNtpTimeOffsetMs returns the offset without
 * touching the locks or the static value fields.
 */
package util;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The process-wide NTP time offset: LOADER_LOCK is held while loading, VALUE_LOCK guards the values,
 * isInitialized tells whether elapsedRealtimeOffsetMs (NTP time minus elapsedRealtime, in ms) is
 * known; loadNtpTimeOffsetMs() asks the NTP server {@link #host} once and returns that offset.
 */
public final class SntpClient {
    public static final Object LOADER_LOCK = new Object();
    public static final Object VALUE_LOCK = new Object();
    public static boolean isInitialized;
    public static long elapsedRealtimeOffsetMs;

    /** The NTP server asked (a setting; this machine by default). */
    public static String host = "localhost";
    public static int timeoutMs = 1000;

    /**
     * Seconds from 1900 to 1970: 70 years of 365 days plus 17 leap days is 25,567 days, or
     * 2,208,988,800 s.
     */
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private SntpClient() {
    }

    public static long loadNtpTimeOffsetMs() throws IOException {
        InetAddress address = InetAddress.getByName(host);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            byte[] buffer = new byte[48];
            // Client mode (3), NTP version 3.
            buffer[0] = 3 | (3 << 3);
            long requestTime = System.currentTimeMillis();
            // The monotonic tick count taken with the wall time lets the response time be derived
            // without reading the wall clock again, so clock changes during the exchange have no
            // effect.
            long requestTicks = SystemClock.elapsedRealtime();
            // The request time goes into the transmit field (bytes 40 to 47); a server copies it
            // into the originate field that is read back at offset 24.
            writeTimestamp(buffer, 40, requestTime);
            // Port 123 is the NTP port.
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // Response wall time is the request time plus the ticks that passed; for example, a
            // request at 1,000,000 ms answered 40 ticks later gives 1,000,040.
            long responseTime = requestTime + (responseTicks - requestTicks);
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            // Only server (4) or broadcast (5) replies are accepted, with stratum between 1 and
            // 15; stratum 0 is unspecified in NTP.
            if ((mode != 4 && mode != 5) || stratum < 1 || stratum > 15) {
                throw new IOException("SNTP: untrusted response (mode " + mode + ", stratum " + stratum + ")");
            }
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            if (transmitTime == 0) {
                throw new IOException("SNTP: zero transmit time");
            }
            // NTP offset ((T2 - T1) + (T3 - T4)) / 2, where T1 is originate, T2 receive, T3
            // transmit and T4 the local response time; for example T1 1000, T2 1510, T3 1520 and
            // T4 1040 give (510 + 480) / 2 = 495.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            // The corrected response time minus its tick count is what gets added to
            // elapsedRealtime to read NTP time; in the example, with 5000 ticks, (1040 + 495) -
            // 5000 = -3465.
            return (responseTime + clockOffset) - responseTicks;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            // Reads big-endian 32-bit seconds and 32-bit fraction side by side, one byte per pass.
            seconds = (seconds << 8) | (buffer[offset + i] & 0xff);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xff);
        }
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // The fraction counts units of 2^-32 s, so 0x80000000 yields 500 ms; seconds are shifted
        // from the 1900 to the 1970 epoch.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + OFFSET_1900_TO_1970;
        // The inverse of readTimestamp: 250 ms becomes 250 * 2^32 / 1000 = 0x40000000; the loop
        // then stores each value big-endian, lowest byte last.
        long fraction = ((time % 1000L) * 0x100000000L) / 1000L;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
