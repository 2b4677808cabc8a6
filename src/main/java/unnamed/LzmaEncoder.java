/*
 * Encodes LZMA symbols through a range coder and keeps price tables for comparing encoding
 * choices. A subclass supplies each symbol: getPosState returns its length, and the field state
 * selects a literal (-1), a repeat of one of the four stored distances (0 to 3) or a new match at
 * distance state - 4. position + 1 counts bytes taken from inWindow but not yet encoded:
 * getMatches and advance raise it, each encoded symbol lowers it, and nowPos64 adds the encoded
 * bytes. initTables rebuilds the price tables once countdowns lowered by each encode run out.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * lzma编码器
 */

public abstract class LzmaEncoder extends LzmaCoder {
    /**
     * Receives every coded bit; encodeUntilLimit also watches its pending size.
     */
    private final ByteSink rangeEncoder;
    final int dictSize;
    /**
     * Number of distance slots priced, set to getPosSlot(posBits - 1) + 1 in the constructor.
     */
    private final int distTableSize;
    /**
     * For each of the 4 length states and each slot: the slot's bit-tree price plus, for slots 14
     * and up, 16 per direct bit.
     */
    private final int[][] posSlotPrices;
    final LiteralEncoder literalEncoder;
    final LengthEncoder lenEncoder;
    final LengthEncoder repLenEncoder;

    final ArrayFiller inWindow;
    /**
     * Full prices for distances 0 to 127 in each of the 4 length states; larger distances are
     * priced from posSlotPrices and alignPrices.
     */
    private final int distPrices[][];

    /**
     * Countdown of encoded align fields; when it reaches 0, initTables refreshes alignPrices.
     */
    private int alignPriceCount = 0;

    /**
     * Countdown of encoded matches; when it reaches 0, initTables rebuilds posSlotPrices and
     * distPrices, then restarts it at 128.
     */
    private int pendingLength = 0;
    private final int alignPrices[];

    /**
     * -1 for a literal, 0 to 3 for a repeat index, 4 or more for a match at distance state - 4.
     */
    int state = 0;

    /**
     * position + 1 is the count of bytes taken from inWindow but not yet encoded; -1 means none.
     */
    int position;

    /**
     * Running count of input bytes accounted for; reset adds the pending bytes to it.
     */
    private int nowPos64;

    /**
     * encodeSymbol uses this result as the symbol length and reads state only afterwards, so a
     * change to state made here applies to the same symbol.
     */
    abstract int getPosState();

    @Override
    public void reset() {
        super.reset();
        literalEncoder.resetChoices();//初始化字面量的pairs
        lenEncoder.reset();
        repLenEncoder.reset();
        // Zeroing both countdowns makes the next initTables rebuild every distance and align
        // price.
        pendingLength = 0;
        alignPriceCount = 0;
        // Bytes read ahead but not yet encoded still count as consumed before position drops back
        // to -1; in the constructor position is -1, so nowPos64 stays 0.
        nowPos64 += position + 1;
        position = -1;
    }

    public void encodeAll() throws IOException {
        // If inWindow has not started, encodeShortRep first sends the first byte as a literal; if
        // there is no byte at all, nothing is written.
        if (inWindow.isStarted() || encodeShortRep()) {
            while (encodeSymbol()) {
            }
        }
    }

    public boolean encodeUntilLimit() {
        try {
            if (inWindow.isStarted() || encodeShortRep()) {
                // Stops once nowPos64 or the range coder's pending output passes these fixed
                // limits; true means a limit stopped it, false that the input ran out.
                while (nowPos64 <= 2096879 && rangeEncoder.getPendingSize() <= 65510) {
                    if (!encodeSymbol())
                        return false;

                }

                return true;
            } else {
                return false;
            }
        } catch (IOException ex) {
            // The IOException is rethrown as an Error, so this method declares no checked
            // exception.
            throw new Error();
        }

    }

    public void writeShortRep() throws IOException {
        // & binds more loosely than -, so this is (getPos() - position) & posMask.
        int posState = inWindow.getPos() - this.position & posMask;
        this.rangeEncoder.encodeBit(isMatch[coderState.getState()], posState, 1);
        this.rangeEncoder.encodeBit(isRep, coderState.getState(), 0);
        // Distance -1 gives slot 63, footerBits 30 and base 3 << 30; posReduced is then
        // 0x3FFFFFFF, so all 26 direct bits and all 4 align bits written are ones.
        this.encodeMatch(-1, 2, posState);
    }

    public static int getPosSlot(int position) {
        // 0 to 4 are returned as they are.
        if (position <= 0x04 && position >= 0) {
            return position;
        }

        // Binary search for the index of the highest set bit, shifting by 16, 8, 4, 2 and 1;
        // topBit ends as that index.
        int shifted = position;
        int topBit = 31;
        if ((shifted & 0xFFFF0000) == 0) {
            shifted <<= 16;
            topBit = 15;
        }
        if ((shifted & 0xFF000000) == 0) {
            shifted <<= 8;
            topBit -= 8;
        }
        if ((shifted & 0xF0000000) == 0) {
            shifted <<= 4;
            topBit -= 4;
        }
        if ((shifted & 0xC0000000) == 0) {
            shifted <<= 2;
            topBit -= 2;
        }
        if ((shifted & 0x80000000) == 0) {
            topBit -= 1;
        }
        // The slot is twice the top-bit index plus the next lower bit: 5 (101) gives 4, 6 (110)
        // gives 5, 200 (11001000) gives 15. Negative input has bit 31 set and yields 62 or 63.
        return (topBit << 1) + ((position >>> (topBit - 1)) & 1);
    }

    public static LzmaEncoder create(ByteSink rangeEncoder, int lc, int lp, int pb, int mode, int numFastBytes, int mc, int dv, int dictSize, int dictMf, HashConfig inputStreamSize) {
        // Only modes 1 and 2 are accepted; any other mode throws IllegalArgumentException.
        switch (mode) {
            case 1:
                return new OptimumEncoder(rangeEncoder, lc, lp, pb, numFastBytes, mc, dv, dictSize, dictMf, inputStreamSize);
            case 2:
                return new LzmaOptimalEncoder(rangeEncoder, lc, lp, pb, numFastBytes, mc, dv, dictSize, dictMf, inputStreamSize);
        }

        throw new IllegalArgumentException();
    }

    LzmaEncoder(ByteSink rangeEncoder, ArrayFiller inWindow, int lc, int lp, int pb, int posBits, int dictSize) {
        super(pb);
        this.distPrices = new int[4][128];
        this.alignPrices = new int[16];
        this.state = 0;
        this.position = -1;
        this.nowPos64 = 0;

        this.rangeEncoder = rangeEncoder;
        this.inWindow = inWindow;
        this.dictSize = dictSize;

        this.literalEncoder = new LiteralEncoder(lc, lp);
        this.lenEncoder = new LengthEncoder(pb, dictSize);
        this.repLenEncoder = new LengthEncoder(pb, dictSize);

        // For example, posBits 1 << 22: posBits - 1 has top bit 21 and next bit 1, so slot 43 and
        // 44 priced slots.
        this.distTableSize = getPosSlot(posBits-1) + 1;
        this.posSlotPrices = new int[4][distTableSize];

        // Puts all probabilities and counters into their start state; this runs after every field
        // above is set.
        this.reset();
    }

    private boolean encodeSymbol() throws IOException {
        // When inWindow reports no byte at position + 1, nothing is written and false ends the
        // callers' loops.
        if (!inWindow.hasBytes(this.position + 1)) {
            return false;
        }
        int len = this.getPosState();
        int posState = this.inWindow.getPos() - this.position & posMask;
        // A literal: isMatch bit 0, then the byte through the literal sub-encoder chosen in
        // encodeMatched.
        if (this.state == -1) {
            this.rangeEncoder.encodeBit(this.isMatch[this.coderState.getState()], posState, 0);
            this.literalEncoder.encodeMatched();
        } else {
            this.rangeEncoder.encodeBit(this.isMatch[this.coderState.getState()], posState, 1);
            if (this.state < 4) {
                // A repeat: isRep bit 1, then isRep0, isRep1 and isRep2 bits narrow down which of
                // the four stored distances is reused.
                this.rangeEncoder.encodeBit(this.isRep, this.coderState.getState(), 1);
                int repIndex = this.state;
                if (repIndex == 0) {
                    this.rangeEncoder.encodeBit(this.isRep0, this.coderState.getState(), 0);
                    // Repeat index 0 with length 1 is sent as isRep0Long 0, a one-byte repeat with
                    // no length field.
                    this.rangeEncoder.encodeBit(this.isRep0Long[this.coderState.getState()], posState, len != 1 ? 1 : 0);
                } else {
                    // The reused distance moves to reps[0] and the ones before it shift down one
                    // place: with reps [a, b, c, d], index 1 gives [b, a, c, d], index 2 gives [c,
                    // a, b, d] and index 3 gives [d, a, b, c].
                    int distance = this.reps[repIndex];
                    this.rangeEncoder.encodeBit(this.isRep0, this.coderState.getState(), 1);
                    if (repIndex == 1) {
                        this.rangeEncoder.encodeBit(this.isRep1, this.coderState.getState(), 0);
                    } else {
                        this.rangeEncoder.encodeBit(this.isRep1, this.coderState.getState(), 1);
                        this.rangeEncoder.encodeBit(this.isRep2, this.coderState.getState(), repIndex - 2);
                        if (repIndex == 3) {
                            this.reps[3] = this.reps[2];
                        }

                        this.reps[2] = this.reps[1];
                    }

                    this.reps[1] = this.reps[0];
                    this.reps[0] = distance;
                }

                // Length 1 takes one state step and writes no length; longer repeats write their
                // length through repLenEncoder and take a different step.
                if (len == 1) {
                    this.coderState.advanceToNine();
                } else {
                    this.repLenEncoder.encode(len, posState);
                    this.coderState.advanceToEight();
                }
            } else {
                // A new match: isRep bit 0, then encodeMatch writes the length and distance state
                // - 4.
                this.rangeEncoder.encodeBit(this.isRep, this.coderState.getState(), 0);
                this.encodeMatch(this.state - 4, len, posState);
            }
        }

        // The encoded bytes leave the read-ahead count and are added to nowPos64.
        this.position -= len;
        this.nowPos64 += len;
        return true;
    }

    private boolean encodeShortRep() throws IOException {
        // Writes the very first byte as a literal with posState 0 and literal sub-encoder 0.
        if (!this.inWindow.hasBytes(0)) {
            return false;
        }
        // advance(1) moves position from -1 to 0 so the literal coder reads this byte; position is
        // lowered back afterwards.
        advance(1);
        this.rangeEncoder.encodeBit(this.isMatch[this.coderState.getState()], 0, 0);
        this.literalEncoder.encodeShortRep();
        --this.position;
        ++this.nowPos64;

        return true;
    }

    private void encodeMatch(int distance, int len, int posState) throws IOException {
        this.coderState.advanceToTen();
        this.lenEncoder.encode(len, posState);
        int posSlot = getPosSlot(distance);
        // The slot is coded with the tree for the match length's distance state.
        this.rangeEncoder.encodeBitTree(this.distSlots[LzmaCoder.getDistState(len)], posSlot);
        if (posSlot >= 4) {
            // For example, distance 5 gives slot 4, footerBits 1, base 2 << 1 = 4 and posReduced
            // 1; distance 200 gives slot 15, footerBits 6, base 3 << 6 = 192 and posReduced 8.
            int footerBits = (posSlot >>> 1) - 1;
            int baseVal = (2 | posSlot & 1) << footerBits;
            int posReduced = distance - baseVal;
            // Slots 4 to 13 send all footer bits reversed through their own tree. From slot 14 on,
            // the top footerBits - 4 bits go out directly and the low 4 through distAlign, so
            // distance 200 sends 0 in 2 direct bits and 8 as align.
            if (posSlot < 14) {
                this.rangeEncoder.encodeReverseBits(this.distSpecial[posSlot - 4], posReduced);
            } else {
                this.rangeEncoder.encodeDirectBits(posReduced >>> 4, footerBits - 4);
                this.rangeEncoder.encodeReverseBits(this.distAlign, posReduced & 15);
                --this.alignPriceCount;
            }
        }

        // Every new match pushes its distance to the front of the four reps, dropping the oldest.
        this.reps[3] = this.reps[2];
        this.reps[2] = this.reps[1];
        this.reps[1] = this.reps[0];
        this.reps[0] = distance;
        // Each match lowers the countdown that makes initTables rebuild the distance prices.
        --this.pendingLength;
    }

    void initTables() {
        // Runs only once the match countdown reaches 0 (as after reset), then allows 128 more
        // matches.
        if (this.pendingLength <= 0) {
            this.pendingLength = 0x80;

            int lenToPosState;
            int footerBits;
            int posReduced;
            for (lenToPosState = 0; lenToPosState < 4; ++lenToPosState) {
                int startIndex;
                for (startIndex = 0; startIndex < this.distTableSize; ++startIndex) {
                    this.posSlotPrices[lenToPosState][startIndex] = ByteSink.getBitTreePrice(this.distSlots[lenToPosState], startIndex);
                }

                for (startIndex = 14; startIndex < this.distTableSize; ++startIndex) {
                    // Slots 14 and up add 16 per direct bit; slot 14 has footerBits 6, so 6 - 4 =
                    // 2 direct bits add 32.
                    this.posSlotPrices[lenToPosState][startIndex] += (startIndex >>> 1) - 1 - 4 << 4;
                }

                for (startIndex = 0; startIndex < 4; ++startIndex) {
                    // Distances 0 to 3 are their own slots and cost just the slot price.
                    this.distPrices[lenToPosState][startIndex] = this.posSlotPrices[lenToPosState][startIndex];
                }
            }

            posReduced = 4;

            for (footerBits = 4; footerBits < 14; ++footerBits) {
                // Here footerBits holds the slot number (4 to 13) and lenToPosState the slot's
                // base distance; posReduced walks each distance from 4 upward.
                lenToPosState = (2 | footerBits & 1) << (footerBits >>> 1) - 1;
                short aBaseValArray[][] = this.distSpecial;
                int specialIndex = footerBits - 4;
                // Each slot fills as many distances as its distSpecial tree has entries, so those
                // lengths must total at most 124 to keep posReduced below distPrices' 128 columns.
                int count = aBaseValArray[specialIndex].length;

                for (int j = 0; j < count; ++j) {
                    // The reversed footer price depends only on the distance, so all 4 length
                    // states share it.
                    int encoded = ByteSink.getReverseBitTreePrice(this.distSpecial[specialIndex], posReduced - lenToPosState);

                    for (int lenState = 0; lenState < 4; ++lenState) {
                        this.distPrices[lenState][posReduced] = this.posSlotPrices[lenState][footerBits] + encoded;
                    }

                    ++posReduced;
                }
            }
        }

        // Align prices refresh after 16 align fields, or after reset.
        if (this.alignPriceCount <= 0) {
            this.alignPriceCount = 16;

            for (int i = 0; i < 16; ++i) {
                this.alignPrices[i] = ByteSink.getReverseBitTreePrice(this.distAlign, i);
            }
        }

        // Each length coder refreshes only the rows whose own countdown ran out.
        this.lenEncoder.updatePrices();
        this.repLenEncoder.updatePrices();
    }

    int getRepAndLenPrice(int repIndex, int len, LevelState levelState, int posState) {
        // Sum of isMatch bit 1, isRep bit 1, the bits that select repIndex, and the repeat-length
        // price.
        return this.getLongRepPrice(this.getRepPrice(ByteSink.getBitPrice(this.isMatch[levelState.getState()][posState], 1), levelState), repIndex, levelState, posState) + this.repLenEncoder.getPrice(len, posState);
    }

    int getMatchPrice(LevelState levelState, int posState) {
        // Price of isMatch bit 1 alone; getRepPrice adds the isRep bit on top.
        return ByteSink.getBitPrice(this.isMatch[levelState.getState()][posState], 1);
    }

    int getRepPrice(int matchPrice, LevelState levelState) {
        return ByteSink.getBitPrice(this.isRep[levelState.getState()], 1) + matchPrice;
    }

    public ArrayFiller getInWindow() {
        return inWindow;
    }

    int getLongRepPrice(int repPrice, int repIndex, LevelState levelState, int posState) {
        int price;
        // Mirrors the bit sequence encodeSymbol writes for each repeat index.
        if (repIndex == 0) {
            int rep0Price = ByteSink.getBitPrice(this.isRep0[levelState.getState()], 0);
            price = ByteSink.getBitPrice(this.isRep0Long[levelState.getState()][posState], 1) + rep0Price + repPrice;
        } else {
            int basePrice = ByteSink.getBitPrice(this.isRep0[levelState.getState()], 1) + repPrice;
            if (repIndex == 1) {
                price = ByteSink.getBitPrice(this.isRep1[levelState.getState()], 0) + basePrice;
            } else {
                int rep1Price = ByteSink.getBitPrice(this.isRep1[levelState.getState()], 1);
                price = ByteSink.getBitPrice(this.isRep2[levelState.getState()], repIndex - 2) + rep1Price + basePrice;
            }
        }
        return price;
    }

    int getMatchAndLenPrice(int price, int dist, int len, int posState) {
        // Length price first; the distance part depends on the length's distance state.
        int withLenPrice = price + this.lenEncoder.getPrice(len, posState);
        int distState = LzmaCoder.getDistState(len);
        int total;
        // Distances below 128 use the ready table. Larger ones add the slot price, which already
        // holds the direct-bit cost, to the align price of the low 4 bits; for example, 200 uses
        // slot 15 and alignPrices[8].
        if (dist < 128) {
            total = withLenPrice + this.distPrices[distState][dist];
        } else {
            int posSlot = getPosSlot(dist);
            total = withLenPrice + (this.posSlotPrices[distState][posSlot] + this.alignPrices[dist & 0xf]);
        }
        return total;
    }

    MatchList getMatches() {
        // Each call takes one more byte from inWindow, so position rises before the search.
        ++this.position;
        return this.inWindow.getMatches();
    }

    int getShortRepPrice(int repPrice, LevelState levelState, int posState) {
        // Price of a one-byte repeat of reps[0]: isRep0 bit 0 and isRep0Long bit 0 on top of
        // repPrice.
        int price = ByteSink.getBitPrice(this.isRep0[levelState.getState()], 0) + repPrice;
        return ByteSink.getBitPrice(this.isRep0Long[levelState.getState()][posState], 0) + price;
    }

    public int getNowPos64() {
        return nowPos64;
    }

    public void setHashConfig(HashConfig config) {
        inWindow.setHashConfig(config);
    }

    public void resetNowPos64() {
        nowPos64 = 0;
    }

    void advance(int count) {
        // Keeps position in step with the bytes skipped in inWindow.
        this.position += count;
        this.inWindow.skip(count);
    }

    class LiteralEncoder extends LzmaCoder.PosCoder {
        private final LiteralSubEncoder[] choices;

        LiteralEncoder(int numPosBits, int numPrevBits) {
            super(numPosBits, numPrevBits);
            // + binds before <<, so there are 1 << (numPosBits + numPrevBits) sub-encoders; for
            // example, 3 and 0 give 8.
            this.choices = new LiteralSubEncoder[1 << numPosBits + numPrevBits];

            for (int i = 0; i < this.choices.length; ++i) {
                this.choices[i] = this.new LiteralSubEncoder();
            }

        }

        void resetChoices() {
            for (int i = 0; i < this.choices.length; ++i) {
                // Every probability starts again at 1024.
                Arrays.fill(this.choices[i].probs, (short)1024);
            }

        }

        void encodeShortRep() throws IOException {
            this.choices[0].encode();
        }

        void encodeMatched() throws IOException {
            // The sub-encoder index comes from the byte at offset position + 1 and from getPos() -
            // position, the same value posState is built from.
            int subCoderIndex = this.getIndex(LzmaEncoder.this.inWindow.getByte(LzmaEncoder.this.position + 1), LzmaEncoder.this.inWindow.getPos() - LzmaEncoder.this.position);
            this.choices[subCoderIndex].encode();
        }

        int literalPrice(int symbol, int repByte, int prevByte, int position, LevelState levelState) {
            short isMatchProb = LzmaEncoder.this.isMatch[levelState.getState()][LzmaEncoder.this.posMask & position];
            int price = 0;
            int matchBitPrice = ByteSink.getBitPrice(isMatchProb, 0);
            int subCoderIndex = this.getIndex(prevByte, position);
            boolean belowSeven = levelState.isBelowSeven();
            // mask stays 256 while the symbol bits agree with repByte's and drops to 0 at the
            // first difference, after which indexing matches the plain path.
            int mask = 256;
            if (belowSeven) {
                LzmaCoder.PosCoder.PosState subCoder = this.choices[subCoderIndex];
                // With 0x100 set, bits >>> 8 is the tree node (1 to 255) and the loop runs exactly
                // 8 times, once per bit from the top; for example, 0x41 starts at node 1 with bit
                // 0, then goes to node 2 with bit 1.
                int bits = symbol | 0x100;
                do {
                    int subEncoderIndex = bits >>> 8;
                    int bit = bits >>> 7 & 1;
                    price += ByteSink.getBitPrice(subCoder.probs[subEncoderIndex], bit);
                    bits <<= 1;
                } while (bits < 65536);
            } else {
                LzmaCoder.PosCoder.PosState subCoder = this.choices[subCoderIndex];
                int bits = symbol | 0x100;
                do {
                    repByte <<= 1;
                    // Indices run up to 256 + 256 + 255 = 767, so each probs array needs at least
                    // 768 entries.
                    int subEncoderIndex = (repByte & mask) + mask + (bits >>> 8);
                    int bit = bits >>> 7 & 1;
                    price += ByteSink.getBitPrice(subCoder.probs[subEncoderIndex], bit);
                    bits <<= 1;
                    mask &= ~(repByte ^ bits);
                } while (bits < 65536);
            }

            // The price of isMatch bit 0 is added once on top of the 8 bit prices.
            return matchBitPrice + price;
        }

        private class LiteralSubEncoder extends LzmaCoder.PosCoder.PosState {
            LiteralSubEncoder() {
            }

            void encode() throws IOException {
                int mask = 0x100;
                // Reads the byte at offset position, so the caller must set position first.
                int symbol = LzmaEncoder.this.inWindow.getByte(LzmaEncoder.this.position) | 256;

                // Below seven, the byte goes through a plain 8-bit tree; otherwise each bit is
                // also conditioned on the matching bit of the byte at reps[0] + 1 + position, the
                // same way literalPrice does.
                if (LzmaEncoder.this.coderState.isBelowSeven()) {
                    do {
                        int subEncoderIndex = symbol >>> 8;
                        int bit = symbol >>> 7 & 1;
                        LzmaEncoder.this.rangeEncoder.encodeBit(this.probs, subEncoderIndex, bit);
                        symbol <<= 1;
                    } while (symbol < 65536);
                } else {
                    int matchByte = LzmaEncoder.this.inWindow.getByte(LzmaEncoder.this.reps[0] + 1 + LzmaEncoder.this.position);
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & mask;
                        int subEncoderIndex = matchBit + mask + (symbol >>> 8);
                        int bit = symbol >>> 7 & 1;
                        LzmaEncoder.this.rangeEncoder.encodeBit(this.probs, subEncoderIndex, bit);
                        symbol <<= 1;
                        mask &= ~(matchByte ^ symbol);
                    } while (symbol < 65536);
                }
                LzmaEncoder.this.coderState.decay();
            }
        }
    }

    class LengthEncoder extends LzmaCoder.LenCoder {
        /**
         * prices[posState][len - 2]: columns 0 to 7 come from the low tree, 8 to 15 from the mid
         * tree, 16 and up from the high tree.
         */
        private final int[][] prices;
        /**
         * Per-posState countdown of encodes until updatePrices refreshes that row.
         */
        private final int[] lens;

        int getPrice(int symbol, int posState) {
            // Length 2 is index 0; a length past the row's size throws
            // ArrayIndexOutOfBoundsException.
            return this.prices[posState][symbol - 2];
        }

        LengthEncoder(int numPosStates, int dictSize) {
            // Called with pb, so there are 1 << pb rows.
            this.lens = new int[1 << numPosStates];
            // Rows have dictSize - 1 entries, and at least 16.
            int upper = Math.max(dictSize - 2 + 1, 16);
            this.prices = new int[1 << numPosStates][upper];
        }

        @Override
        void reset() {
            super.reset();

            for (int i = 0; i < this.lens.length; ++i) {
                // Zeroed counters make the next updatePrices recompute every row.
                this.lens[i] = 0;
            }

        }

        void encode(int symbol, int posState) throws IOException {
            symbol -= 2;
            // For example, length 12: 10 is not below 8, so choice[0] is 1; 10 - 8 = 2 is below 8,
            // so choice[1] is 0 and 2 goes through midTree.
            if (symbol < 8) {
                LzmaEncoder.this.rangeEncoder.encodeBit(this.choice, 0, 0);
                LzmaEncoder.this.rangeEncoder.encodeBitTree(this.lowTree[posState], symbol);
            } else {
                LzmaEncoder.this.rangeEncoder.encodeBit(this.choice, 0, 1);
                symbol -= 8;
                if (symbol < 8) {
                    LzmaEncoder.this.rangeEncoder.encodeBit(this.choice, 1, 0);
                    LzmaEncoder.this.rangeEncoder.encodeBitTree(this.midTree[posState], symbol);
                } else {
                    LzmaEncoder.this.rangeEncoder.encodeBit(this.choice, 1, 1);
                    LzmaEncoder.this.rangeEncoder.encodeBitTree(this.highTree, symbol - 8);
                }
            }

            // Each encode for this posState counts down toward its next price refresh.
            --this.lens[posState];
        }

        void updatePrices() {
            for (int posState = 0; posState < this.lens.length; ++posState) {
                if (this.lens[posState] <= 0) {
                    // A row refreshes after 32 encodes for its posState.
                    this.lens[posState] = 32;
                    int bits = ByteSink.getBitPrice(this.choice[0], 0);

                    int next;
                    for (next = 0; next < 8; ++next) {
                        this.prices[posState][next] = bits + ByteSink.getBitTreePrice(this.lowTree[posState], next);
                    }

                    bits = ByteSink.getBitPrice(this.choice[0], 1);
                    next = ByteSink.getBitPrice(this.choice[1], 0);

                    int mid;
                    for (mid = 8; mid < 16; ++mid) {
                        this.prices[posState][mid] = bits + next + ByteSink.getBitTreePrice(this.midTree[posState], mid - 8);
                    }

                    next = ByteSink.getBitPrice(this.choice[1], 1);

                    // The high tree covers every remaining column, at index - 16.
                    for (mid = 16; mid < this.prices[posState].length; ++mid) {
                        this.prices[posState][mid] = bits + next + ByteSink.getBitTreePrice(this.highTree, mid - 8 - 8);
                    }
                }
            }

        }
    }
}
