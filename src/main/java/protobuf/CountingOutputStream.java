/*
 * Output stream that keeps no bytes and only adds up how many were written, so a caller can learn
 * an encoding's length before writing it for real.
 */
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

  public long count = 0;

  @Override public final void write(int ignored) {
    this.count = this.count + 1;
  }

  @Override public final void write(byte[] buffer) {
    this.count = this.count + buffer.length;
  }

  @Override public final void write(byte[] buffer, int off, int len) {
    // Bounds are checked as a real stream would check them, so a bad range throws here instead of
    // being counted.
    if (off < 0 || off > buffer.length || len < 0 || off + len > buffer.length
      || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    this.count = this.count + len;
  }
}
