/*
 * Implements an XZ SimpleFilter over 16-byte bundles that rewrites a 21-bit field inside selected
 * 41-bit slots. Encoding adds the bundle's stream position and decoding subtracts it. code handles
 * only whole bundles and returns how many bytes it consumed. position carries the stream offset
 * across calls, so buffers must arrive in stream order.
 */
package unnamed;

import org.tukaani.xz.simple.SimpleFilter;

public final class Ia64BranchFilter implements SimpleFilter {
    private final boolean encoder;
    /**
     * Stream offset of buf[off] at the next call, advanced by the bytes processed each call.
     */
    private int position;
    /**
     * Indexed by the low 5 bits of a bundle's first byte; bits 0 to 2 of the entry choose which of
     * the three slots get examined.
     */
    private static final int[] SLOT_MASKS = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 4, 6, 6, 0, 0, 7, 7, 4, 4, 0, 0, 4, 4, 0, 0};

    public Ia64BranchFilter(boolean encoder, int startPos) {
        this.encoder = encoder;
        this.position = startPos;
    }

    @Override
    public int code(byte[] buf, int off, int len) {
        // Last offset where a full bundle still fits. For example, off 0 and len 40 give 24, so
        // the bundles at 0 and 16 are done and 8 bytes are left for the next call.
        int end = (off + len) - 16;
        int bundle = off;
        while (bundle <= end) {
            int template = buf[bundle] & 31;
            int mask = SLOT_MASKS[template];
            // Slots start at bit 5 of the bundle and lie 41 bits apart: 5, 46 and 87.
            int bitPos = 5;
            int slot = 0;
            while (slot < 3) {
                if (((mask >>> slot) & 1) != 0) {
                    // A slot is read through a 6-byte little-endian window from its starting byte,
                    // then shifted right by the bit remainder. Slot 2 at bit 87 uses bytes 10 to
                    // 15, the last bytes of the bundle.
                    int bytePos = bitPos >>> 3;
                    int bitRes = bitPos & 7;
                    long instr = 0;
                    for (int j = 0; j < 6; j++) {
                        instr |= (buf[bundle + bytePos + j] & 255L) << (j * 8);
                    }
                    long norm = instr >>> bitRes;
                    // Only slots with bits 37 to 40 equal to 5 and bits 9 to 11 equal to zero are
                    // rewritten.
                    if (((norm >>> 37) & 15) == 5 && ((norm >>> 9) & 7) == 0) {
                        // Joins bits 13 to 32 with bit 36 into a 21-bit value, then multiplies it
                        // by 16.
                        int src = (int) ((((1048575 & (norm >>> 13)) | (((norm >>> 36) & 1) << 20)) << 4));
                        int pc = bundle + (this.position - off);
                        long dest = (this.encoder ? pc + src : src - pc) >>> 4;
                        // Clears bits 13 to 32 and bit 36, then stores the new 21-bit value back
                        // in those same places.
                        norm = (norm & ~0x11ffffe000L) | ((dest & 1048575) << 13) | ((dest & 1048576) << 16);
                    }
                    // Restores the window's bits below the slot start from the original bytes, so
                    // neighbouring slot bits are written back unchanged.
                    long result = (((1 << bitRes) - 1) & instr) | (norm << bitRes);
                    for (int j = 0; j < 6; j++) {
                        buf[bundle + bytePos + j] = (byte) (result >>> (j * 8));
                    }
                }
                slot++;
                bitPos += 41;
            }
            bundle += 16;
        }
        // A len under 16 gives 0 processed and leaves position unchanged.
        int processed = bundle - off;
        this.position += processed;
        return processed;
    }
}
