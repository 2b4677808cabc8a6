/*
 * Range decoder that loads one compressed chunk at a time into a buffer and feeds its bytes into
 * the inherited code and range state. readChunk must run before normalize, since it sets code and
 * range and places the chunk bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Objects;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromStream extends RangeDecoder {
    private final byte[] buf;
    private int pos;

    /**
     * The buffer is 5 bytes smaller than inputSizeMax because readChunk reads each chunk's first 5
     * bytes directly; pos at the end means no bytes are left.
     */
    public RangeDecoderFromStream(int inputSizeMax, HashConfig hashConfig) {
        int size = inputSizeMax - 5;
        Objects.requireNonNull(hashConfig);
        this.buf = new byte[size];
        this.pos = size;
    }

    @Override
    public void normalize() throws IOException {
        // The mask 0xFF000000 tests whether range's top byte is zero; if so, one more byte is
        // shifted into code and range grows by 8 bits.
        if ((this.range & -16777216) == 0) {
            try {
                int i = this.pos;
                byte[] bArr = this.buf;
                this.pos = i + 1;
                this.code = (this.code << 8) | (bArr[i] & 255);
                this.range <<= 8;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new CorruptedInputException();
            }
        }
    }

    /**
     * True only when every chunk byte has been consumed and code is back to zero.
     */
    public boolean isFinished() {
        return this.pos == this.buf.length && this.code == 0;
    }

    public void readChunk(DataInputStream dataInputStream, int i) throws IOException {
        if (i < 5) {
            throw new CorruptedInputException();
        }
        if (dataInputStream.readUnsignedByte() != 0) {
            throw new CorruptedInputException();
        }
        this.code = dataInputStream.readInt();
        this.range = -1;
        byte[] bArr = this.buf;
        // Bytes are aligned to the buffer end: with a 100-byte buffer and a 25-byte chunk, pos
        // becomes 80 and bytes 80 to 99 are filled.
        this.pos = bArr.length - (i - 5);
        dataInputStream.readFully(bArr, this.pos, i - 5);
    }
}
