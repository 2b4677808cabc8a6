/*
 * Decodes bits from a binary range coder with adaptive 11-bit probabilities, keeping range and
 * code between calls. Subclasses supply normalize, which decodeBit and decodeDirectBits call
 * before each bit; the tree methods build multi-bit values from decodeBit.
 */
package unnamed;

import java.io.IOException;

/**
 * Range decoder
 */
public abstract class RangeDecoder extends StreamBase {
    int range = 0;
    int code = 0;

    public int decodeBit(short[] prob_array, int index) throws IOException {
        normalize();
        int prob = prob_array[index];
        // prob is out of 2048; after a 0 it moves 1/32 of the way toward 2048, after a 1 it loses
        // 1/32, so 1024 becomes 1056 or 992.
        int bound = ((range >>> 11) * prob);

        // unsigned comparison of code and bound
        if ((code ^ 0x80000000) < (bound ^ 0x80000000)) {
            range = bound;
            prob_array[index] = (short)(prob + ((2048 - prob) >>> 5));

            return 0;
        } else {
            range -= bound;
            code -= bound;
            prob_array[index] = (short)(prob - (prob >>> 5));

            return 1;
        }
    }

    public int bitTreeDecode(short[] prob_array) throws IOException {
        int index = 1;

        do {
            index = (index<<1) | decodeBit(prob_array, index);
        } while (index < prob_array.length);

        // With a length-8 array, three bits raise index from 1 into 8..15, and subtracting 8 gives
        // 0..7.
        return index - prob_array.length;
    }

    public int decodeDirectBits(int nums) throws IOException {
        int res = 0;

        do {
            normalize();

            range >>>= 1;
            int t = (code - range)>>>31;
            code-= range & (t - 1);
            res = (res<<1) | (1 - t);
        } while (--nums != 0);

        return res;
    }

    public int bitTreeReverseDecode(short[] prob_array) throws IOException {
        int index = 1;
        int res = 0;

        for (int i=0;;i++) {
            int t = decodeBit(prob_array, index);
            index = (index<<1) | t;
            res |= t<<i;

            if (index>=prob_array.length)
                break;
        }

        return res;
    }

    public abstract void normalize() throws IOException;
}
