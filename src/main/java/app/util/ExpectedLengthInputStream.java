/*
 * Wraps a stream whose total length is known in advance and counts the bytes as they pass. An end
 * of stream that comes before that length turns into an IOException naming both counts.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
  public int bytesRead;
  public final long expectedLength;

  public ExpectedLengthInputStream(InputStream in, long expectedLength) {
    super(in);
    this.expectedLength = expectedLength;
  }

  @Override 
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream reports; for
    // example, 100 expected, 40 read and 10 available gives 60.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  /**
   * Example: with 100 expected and 60 read, a -1 result throws; once 100 are read, -1 is returned
   * normally.
   */
  public final int recordRead(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException("Failed to read all expected data"
          + ", expected: " + expectedLength
          + ", but read: " + bytesRead);
    }
    return read;
  }

  @Override 
  public synchronized int read() throws IOException {
    int result = super.read();
    // A single-byte result counts as 1; end of stream is passed on as -1 so the length check runs.
    recordRead(result >= 0 ? 1 : -1);
    return result;
  }

  @Override 
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override 
  public synchronized int read(byte[] buffer, int offset, int length)
      throws IOException {
    return recordRead(super.read(buffer, offset, length));
  }
}
