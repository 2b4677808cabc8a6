/*
 * Fixed-size byte buffer with a fill count and a priority, ordered by capacity so a pool can sort
 * it. Callers fill it with readFrom, drain it with writeTo and hand it back to BufferPool's pool
 * with release.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PooledBuffer
implements Comparable {
    int priority;
    final byte[] data;
    int capacity;
    int count;

    /**
     * With null data, a new array of count bytes is made, so allocate(n) gives capacity n and
     * count n.
     */
    private PooledBuffer(byte[] data, int count) {
        this.data = data != null ? data : new byte[count];
        this.capacity = this.data.length;
        this.count = count;
    }

    public static PooledBuffer allocate(int bf) {
        return new PooledBuffer(null, bf);
    }

    public static PooledBuffer wrap(byte[] data) {
        if (data == null) {
            return null;
        }
        int n = data.length;
        if (0 < 0 || 0 + n > data.length) {
            return null;
        }
        return new PooledBuffer(data, n);
    }

    public byte[] getData() {
        return this.data;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public int compareTo(Object another) {
        PooledBuffer other = (PooledBuffer)another;
        // Buffers of equal capacity are ordered by hash code difference.
        if (this.capacity == other.capacity) {
            if (this.data == null) {
                return -1;
            }
            if (other.data == null) {
                return 1;
            }
            return this.hashCode() - other.hashCode();
        }
        // For example, capacities 1024 and 4096 give -3072, so the smaller buffer sorts first.
        return this.capacity - other.capacity;
    }

    public int getPriority() {
        return this.priority;
    }

    public int readFrom(InputStream is) throws IOException {
        // Reads up to capacity bytes; at end of stream, count becomes 0 while -1 is still returned
        // so the caller can detect the end.
        int rbf = is.read(this.data, 0, this.capacity);
        this.count = rbf != -1 ? rbf : 0;
        return rbf;
    }

    public void release() {
        // Zero-capacity buffers are not handed back to the pool.
        if (this.capacity == 0) {
            return;
        }
        BufferPool.instance.pool.release(this);
    }

    public synchronized void setPriority(int p) {
        this.priority = p;
    }

    public void writeTo(OutputStream os) throws IOException {
        os.write(this.data, 0, this.count);
    }
}
