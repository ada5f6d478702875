/*
 * Caps reads from a wrapped stream at the count given to mark and counts down as bytes are read or
 * skipped. reset restores the wrapped stream's position and removes the cap. Before any mark,
 * every call passes straight through.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that wraps another input stream and limits the number of bytes that
 * can be read from it.
 */
public class LimitInputStream extends FilterInputStream {

    /**
     * 可读取的数据长度，Integer.MIN_VALUE 表示不限制
     * 一旦调用mark之后{@link #mark(int)}，则可读取的数据长度为调用mark传入的数值
     */
    public int limit = Integer.MIN_VALUE;

    public LimitInputStream(InputStream in) {
        super(in);
    }

    @Override 
    public int available() throws IOException {
        // With a limit set, it never reports more than the bytes still allowed under it.
        return (limit == Integer.MIN_VALUE) ? super.available() : Math.min(limit, super.available());
    }

    /**
     * 计算处理之后在流上最大可读取的字节数
     */
    public final long clampToLimit(long byteCount) {
        // An exhausted limit returns -1, which read maps to end of stream and skip to zero bytes
        // skipped.
        if (limit == 0) {
            return -1;
        } else if (limit != Integer.MIN_VALUE && byteCount > limit) {
            return limit;
        }
        return byteCount;
    }

    /**
     * 读取之后剩余可读取字节数
     */
    public final void consume(long byteCount) {
        // A -1 end-of-stream result leaves the remaining limit unchanged.
        if (limit != Integer.MIN_VALUE && byteCount != -1) {
            limit -= byteCount;
        }
    }

    /**
     * 覆盖父方法，标记的时候将readLimit作为可读取的数据长度
     *
     * @param readLimit readLimit可读取数据长度
     */
    @Override 
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        limit = readLimit;
    }

    @Override 
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int result = super.read();
        consume(1);
        return result;
    }

    @Override 
    public int read(byte[] b, int off, int len) throws IOException {
        // Example: after mark(10), a request for 64 bytes is cut to 10; if all 10 arrive, the
        // limit falls to 0 and the next read returns -1.
        len = (int)clampToLimit(len);
        if (len == -1) {
            return -1;
        }
        int result = super.read(b, off, len);
        consume(result);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToLimit(byteCount);
        if (byteCount == -1) {
            return 0;
        }
        long skipped = super.skip(byteCount);
        consume(skipped);
        return skipped;
    }
}
