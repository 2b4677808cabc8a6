/*
 * Chooses the next step for the LZ encoder from its window: it returns 1 with state left at -1
 * when no match is taken, or a match length with state set to a repDistances index 0 to 3 or to
 * the match distance plus 4. Repeated distances are tried first, then the last entry of the
 * matches buffer, and a look at the next position's matches can defer the choice; advance gets the
 * chosen length minus one or two.
 */
package unnamed;

final class OptimumEncoder extends LzmaEncoder {
    private IntPairBuffer matches;

    OptimumEncoder(ByteSink byteSink, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, HashConfig hashConfig) {
        super(byteSink, LzWindow.create(i5, Math.max(i6, 1), 272, i7, 273, i8, i9, hashConfig), i2, i3, i4, i5, i7);
        this.matches = null;
    }

    private boolean isSmallDistance(int i2, int i3) {
        // True when i2 is under i3/128, e.g. 10 against 2048, whose limit is 16.
        return i2 < (i3 >>> 7);
    }

    @Override
    int getPosState() {
        int i2;
        int i3;
        if (this.position == -1) {
            this.matches = getOutputBuffer();
        }
        this.state = -1;
        int min = Math.min(this.inWindow.getAvailable(), 273);
        if (min < 2) {
            return 1;
        }
        int i5 = 0;
        int i6 = 0;
        int i7 = 0;
        int i8 = 0;
        while (i7 < 4) {
            int h2 = this.inWindow.getMatchLength(this.repDistances[i7], min);
            if (h2 >= 2) {
                // A rep match reaching dictSize is taken at once; otherwise the longest one is
                // kept, the lowest index winning ties.
                if (h2 >= this.dictSize) {
                    this.state = i7;
                    advance(h2 - 1);
                    return h2;
                }
                if (h2 > i8) {
                    i5 = i7;
                    i8 = h2;
                }
            }
            i7++;
        }
        IntPairBuffer intPairBuffer = this.matches;
        int i9 = intPairBuffer.cursor;
        if (i9 > 0) {
            i6 = intPairBuffer.keys[i9 - 1];
            i2 = intPairBuffer.values[i9 - 1];
            if (i6 >= this.dictSize) {
                this.state = i2 + 4;
                advance(i6 - 1);
                return i6;
            }
            // Steps back to a match one shorter whose distance is under 1/128 of the current one,
            // e.g. length 5 at 4096 gives way to length 4 at 20.
            while (true) {
                IntPairBuffer intPairBuffer2 = this.matches;
                int i10 = intPairBuffer2.cursor;
                if (i10 <= 1 || i6 != intPairBuffer2.keys[i10 - 2] + 1 || !isSmallDistance(intPairBuffer2.values[i10 - 2], i2)) {
                    break;
                }
                IntPairBuffer intPairBuffer3 = this.matches;
                intPairBuffer3.cursor--;
                i6 = intPairBuffer3.keys[intPairBuffer3.cursor - 1];
                i2 = intPairBuffer3.values[intPairBuffer3.cursor - 1];
            }
            // A length-2 match at distance 128 or more is dropped by setting its length to 1.
            if (i6 == 2 && i2 >= 128) {
                i6 = 1;
            }
        } else {
            i6 = 0;
            i2 = 0;
        }
        // The rep match wins when it is at most 1 shorter, 2 shorter against distance 512 or more,
        // or 3 shorter against 32768 or more, e.g. rep 4 beats 6 at 600.
        if (i8 >= 2 && (i8 + 1 >= i6 || ((i8 + 2 >= i6 && i2 >= 512) || (i8 + 3 >= i6 && i2 >= 32768)))) {
            this.state = i5;
            advance(i8 - 1);
            return i8;
        }
        if (i6 < 2 || min <= 2) {
            return 1;
        }
        // Returns 1 when the next position's matches look better than the current one.
        this.matches = getOutputBuffer();
        IntPairBuffer intPairBuffer4 = this.matches;
        int i11 = intPairBuffer4.cursor;
        if (i11 > 0) {
            int i12 = intPairBuffer4.keys[i11 - 1];
            int i13 = intPairBuffer4.values[i11 - 1];
            if ((i12 >= i6 && i13 < i2) || ((i12 == i6 + 1 && !isSmallDistance(i2, i13)) || i12 > i6 + 1 || (i12 + 1 >= i6 && i6 >= 3 && isSmallDistance(i13, i2)))) {
                return 1;
            }
        }
        i3 = Math.max(i6 - 1, 2);
        for (int i4 = 0; i4 < 4; i4++) {
            if (this.inWindow.getMatchLength(this.repDistances[i4], i3) == i3) {
                return 1;
            }
        }
        // Only a match that no rep distance can nearly equal gets here.
        this.state = i2 + 4;
        advance(i6 - 2);
        return i6;
    }
}
