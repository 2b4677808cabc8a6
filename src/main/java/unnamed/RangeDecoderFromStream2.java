/*
 * Reads range-decoder state from a stream. The constructor requires a leading zero byte, then
 * loads a 4-byte big-endian code and sets range to all ones. normalize shifts in one more byte
 * each time the top byte of range has become zero.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.tukaani.xz.CorruptedInputException;

public final class RangeDecoderFromStream2 extends RangeDecoderBase {
    private final DataInputStream input;

    @Override
    public void normalize() throws IOException {
        // Example: range 0x00FFFFFF becomes 0xFFFFFF00, and code gains the next input byte in its
        // low 8 bits. Each call shifts in at most one byte.
        if((this.range & 0xFF000000) == 0) {
            this.code = (this.code << 8) | this.input.readUnsignedByte();
            this.range <<= 8;
        }
    }

    public boolean isEndOfStream() {
        return this.code == 0;
    }

    public RangeDecoderFromStream2(InputStream stream) throws IOException {
        this.input = new DataInputStream(stream);
        // On an empty stream, readUnsignedByte throws EOFException before this check runs.
        if(this.input.readUnsignedByte() != 0) {
            throw new CorruptedInputException();
        }

        this.code = this.input.readInt();
        this.range = -1;
    }
}
