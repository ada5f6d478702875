/*
 * Reusable InputStream wrapper that forwards every call to the stream held in inputStream and
 * remembers the last IOException thrown by a read or skip. release clears both fields and returns
 * the instance to the shared POOL queue, so inputStream must be assigned again before the next
 * use.
 */
package app.util;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
  public static final Queue<PooledInputStream> POOL;
  public InputStream inputStream;
  public IOException lastException;

  static {
    // Starts as an empty queue; release offers to it only while holding its lock.
    POOL = Util.createQueue(0);
  }

  @Override 
  public int available() throws IOException {
    return inputStream.available();
  }

  public void release() {
    // Clearing these first means a pooled instance keeps no reference to the old stream or its
    // error.
    lastException = null;
    inputStream = null;
    synchronized (POOL) {
      POOL.offer(this);
    }
  }

  @Override 
  public void close() throws IOException {
    inputStream.close();
  }

  @Override 
  public void mark(int readLimit) {
    inputStream.mark(readLimit);
  }

  @Override 
  public boolean markSupported() {
    return inputStream.markSupported();
  }

  @Override 
  public int read() throws IOException {
    try {
      return inputStream.read();
    } catch (IOException e) {
      // The error is kept for later inspection and then rethrown, so callers still see the
      // failure.
      lastException = e;
      throw e;
    }
  }

  @Override 
  public int read(byte[] b) throws IOException {
    try {
      return inputStream.read(b);
    } catch (IOException e) {
      lastException = e;
      throw e;
    }
  }

  @Override 
  public int read(byte[] b, int off, int len) throws IOException {
    try {
      return inputStream.read(b, off, len);
    } catch (IOException e) {
      lastException = e;
      throw e;
    }
  }

  @Override 
  public synchronized void reset() throws IOException {
    inputStream.reset();
  }

  @Override 
  public long skip(long byteCount) throws IOException {
    try {
      return inputStream.skip(byteCount);
    } catch (IOException e) {
      lastException = e;
      throw e;
    }
  }
}
