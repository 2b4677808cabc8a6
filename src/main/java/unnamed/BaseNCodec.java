/*
 * Holds the shared buffering and the one-shot encode and decode driver for a codec whose
 * subclasses supply encodeBlock and decodeBlock. Each whole-array call first resets every state
 * field. It then feeds the input once and calls the block method again with length -1 to mark the
 * end of input. Finally it drains the internal buffer through readResults into an array of exactly
 * the pending size. The buffer, counters, eof flag, modulus and workArea are unsynchronized
 * instance fields shared by all these calls, so one instance can carry only one conversion at a
 * time.
 */
package unnamed;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class BaseNCodec implements BinaryDecoder, BinaryEncoder {
    /**
     * Produced output sits from readPos up to available; null means nothing is buffered yet or
     * everything has been drained.
     */
    protected byte[] buffer;
    protected int available;
    /**
     * Index of the next byte readResults hands out, so available - readPos bytes are still
     * pending.
     */
    private int readPos;
    protected boolean eof;
    /**
     * modulus and workArea are zeroed before every conversion and are otherwise left to the block
     * methods.
     */
    protected int modulus;
    protected int workArea;
    protected final int lineLength;

    /**
     * Grows the buffer so newSize more bytes fit past available. The first use allocates 8192
     * bytes and resets both positions. Later growth copies the whole old array into one twice its
     * length, which keeps the contents and the positions.
     */
    protected void ensureBufferSize(int newSize) {
        int d = available + newSize;
        byte[] buffer = this.buffer;
        if (buffer == null || buffer.length < d) {
            if (buffer == null) {
                this.buffer = new byte[8192];
                available = 0;
                readPos = 0;
            } else {
                byte[] newBuffer = new byte[buffer.length * 2];
                System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                this.buffer = newBuffer;
            }
        }
    }

    int readResults(byte[] data, int position, int length) {
        if (buffer != null) {
            // Copies no more than the caller asked for, e.g. available 10, readPos 4 and length 3
            // copies 3 bytes and leaves readPos at 7.
            int min = Math.min(available - readPos, length);
            System.arraycopy(buffer, readPos, data, position, min);
            readPos += min;
            // Once every pending byte is read the buffer is dropped, so the next ensureBufferSize
            // starts a fresh 8192-byte array with both positions back at 0.
            if (readPos >= available) {
                buffer = null;
            }
            return min;
        }
        // With no buffer, -1 tells the caller the stream has ended (eof set) and 0 means only that
        // nothing is ready yet.
        return eof ? -1 : 0;
    }

    @Override
    public Object decode(Object obj) throws DecoderException {
        if (obj instanceof byte[]) {
            return decode((byte[]) obj);
        }
        // A String is turned into its UTF-8 bytes and decoded like a byte array.
        if (obj instanceof String) {
            return decode(StringUtils.getBytesUtf8((String) obj));
        }
        throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
    }

    @Override
    public Object encode(Object obj) throws EncoderException {
        if (!(obj instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
        }
        byte[] data = (byte[]) obj;
        // State is cleared first so that leftovers from an earlier conversion on this instance
        // cannot leak into this result.
        buffer = null;
        available = 0;
        readPos = 0;
        modulus = 0;
        workArea = 0;
        eof = false;
        // Null or empty input is returned as it is, without any block call.
        if (data == null || data.length == 0) {
            return data;
        }
        encodeBlock(data, 0, data.length);
        // The second call with length -1 signals end of input, so the subclass can flush any
        // partial block still held in modulus and workArea.
        encodeBlock(data, 0, -1);
        byte[] result = new byte[available - readPos];
        readResults(result, 0, result.length);
        return result;
    }

    @Override
    public byte[] decode(byte[] data) {
        buffer = null;
        available = 0;
        readPos = 0;
        modulus = 0;
        workArea = 0;
        eof = false;
        if (data == null || data.length == 0) {
            return data;
        }
        decodeBlock(data, 0, data.length);
        decodeBlock(data, 0, -1);
        // readPos is still 0 here because nothing has been read since the reset, so available
        // alone is the pending count.
        byte[] result = new byte[available];
        readResults(result, 0, result.length);
        return result;
    }

    @Override
    public byte[] encode(byte[] data) {
        buffer = null;
        available = 0;
        readPos = 0;
        modulus = 0;
        workArea = 0;
        eof = false;
        if (data == null || data.length == 0) {
            return data;
        }
        encodeBlock(data, 0, data.length);
        encodeBlock(data, 0, -1);
        byte[] result = new byte[available - readPos];
        readResults(result, 0, result.length);
        return result;
    }

    protected BaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int chunkSeparatorLength) {
        // Rounds the line length down to a multiple of the encoded block size, e.g. 78 with block
        // size 4 gives 76. A line length or separator length of zero or less stores 0 instead.
        this.lineLength = (lineLength <= 0 || chunkSeparatorLength <= 0) ? 0 : (lineLength / encodedBlockSize) * encodedBlockSize;
    }

    /**
     * The drivers call this once with the real length and once with -1 to mark the end of input.
     */
    abstract void encodeBlock(byte[] data, int offset, int length);

    abstract void decodeBlock(byte[] data, int offset, int length);
}
