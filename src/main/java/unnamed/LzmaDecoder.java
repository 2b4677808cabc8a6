/*
 * Decodes an LZMA stream into a ByteWindow, reading each bit from a RangeDecoder against adaptive
 * probabilities inherited from LzmaCoder. Each loop step decodes a literal, a new match with a
 * slot-built distance, or a match reusing one of four recent distances in reps. Decoding stops
 * when the window is full, so decode can be called again to continue.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class LzmaDecoder extends LzmaCoder {
   private final LzmaDecoder.LiteralDecoder literalDecoder;
   private final LzmaDecoder.LengthDecoder lenDecoder;
   private final LzmaDecoder.LengthDecoder repLenDecoder;
   private final RangeDecoder rangeDecoder;
   private final ByteWindow window;

   public LzmaDecoder(ByteWindow window, RangeDecoder rangeDecoder, int lc, int lp, int pb) {
      super(pb);
      this.lenDecoder = new LzmaDecoder.LengthDecoder();
      this.repLenDecoder = new LzmaDecoder.LengthDecoder();
      this.window = window;
      this.rangeDecoder = rangeDecoder;
      this.literalDecoder = new LzmaDecoder.LiteralDecoder(lc, lp);
      super.reset();
      this.literalDecoder.resetProbs();
      this.lenDecoder.reset();
      this.repLenDecoder.reset();
   }

   public void decode() throws IOException {
      this.window.repeatPending();

      while(this.window.hasSpace()) {
         // This posState, the position bits kept by posMask, picks the probability set for
         // isMatch, isRep0Long and both length decoders.
         int nowPos = this.window.getPos() & this.posMask;
         if(this.rangeDecoder.decodeBit(this.isMatch[this.state.get()], nowPos) == 0) {
            this.literalDecoder.decodeLiteral();
            continue;
         }

         int len;
         if(this.rangeDecoder.decodeBit(this.isRep, this.state.get()) == 0) {
            this.state.updateMatch();
            this.reps[3] = this.reps[2];
            this.reps[2] = this.reps[1];
            this.reps[1] = this.reps[0];
            len = this.lenDecoder.decodeLength(nowPos);
            int dist = this.rangeDecoder.bitTreeDecode(this.distSlots[LzmaCoder.getDistState(len)]);
            if(dist < 4) {
               this.reps[0] = dist;
            } else {
               // Slots 4 and up encode a power-of-two range. For slot 9, numDirectBits is 3, the
               // base is (2|1)<<3 = 24, and the reverse tree distSpecial[5] adds the low 3 bits,
               // giving 24 to 31.
               int numDirectBits = (dist >> 1) - 1;
               int[] _tmp = this.reps;
               _tmp[0] = (2 | dist & 1) << numDirectBits;
               if(dist < 14) {
                  int[] _tmp2 = this.reps;
                  _tmp2[0] = _tmp2[0] | this.rangeDecoder.bitTreeReverseDecode(this.distSpecial[dist - 4]);
               } else {
                  // From slot 14, the middle bits are raw direct bits and the lowest 4 come from
                  // the shared align tree. For slot 20: base 1024, then five direct bits shifted
                  // left by 4, then four align bits.
                  int[] _tmp3 = this.reps;
                  _tmp3[0] = _tmp3[0] | this.rangeDecoder.decodeDirectBits(numDirectBits - 4) << 4;
                  int[] _tmp4 = this.reps;
                  _tmp4[0] = _tmp4[0] | this.rangeDecoder.bitTreeReverseDecode(this.distAlign);
               }
            }
         } else if(this.rangeDecoder.decodeBit(this.isRep0, this.state.get()) == 0) {
            if(this.rangeDecoder.decodeBit(this.isRep0Long[this.state.get()], nowPos) == 0) {
               this.state.updateShortRep();
               len = 1;
            } else {
               this.state.updateLongRep();
               len = this.repLenDecoder.decodeLength(nowPos);
            }
         } else {
            int dist1;
            // Picking reps[1], reps[2] or reps[3] moves that distance to the front and shifts the
            // ones before it back one place; choosing reps[2] leaves reps[3] untouched.
            if(this.rangeDecoder.decodeBit(this.isRep1, this.state.get()) == 0) {
               dist1 = this.reps[1];
            } else {
               if(this.rangeDecoder.decodeBit(this.isRep2, this.state.get()) == 0) {
                  dist1 = this.reps[2];
               } else {
                  dist1 = this.reps[3];
                  this.reps[3] = this.reps[2];
               }

               this.reps[2] = this.reps[1];
            }

            this.reps[1] = this.reps[0];
            this.reps[0] = dist1;
            this.state.updateLongRep();
            len = this.repLenDecoder.decodeLength(nowPos);
         }

         this.window.repeat(this.reps[0], len);
      }

      this.rangeDecoder.normalize();
   }

   @Override
   public void reset() {
      super.reset();
      this.literalDecoder.resetProbs();
      this.lenDecoder.reset();
      this.repLenDecoder.reset();
   }

   public boolean isFinished() {
      // reps[0] becomes -1 only after a decoded distance with all 32 bits set, the LZMA end
      // marker.
      return this.reps[0] == -1;
   }

   private class LengthDecoder extends LenCoder {
      LengthDecoder() {
         super();
      }

      int decodeLength(int posState) throws IOException {
         // Choice bit 0 picks the low tree (plus 2), choice bit 1 the mid tree (plus 10), and
         // otherwise the high tree (plus 18).
         if(LzmaDecoder.this.rangeDecoder.decodeBit(this.choice, 0) == 0) {
            return LzmaDecoder.this.rangeDecoder.bitTreeDecode(this.low[posState]) + 2;
         } else if(LzmaDecoder.this.rangeDecoder.decodeBit(this.choice, 1) == 0) {
            return LzmaDecoder.this.rangeDecoder.bitTreeDecode(this.mid[posState]) + 2 + 8;
         } else {
            return LzmaDecoder.this.rangeDecoder.bitTreeDecode(this.high) + 2 + 8 + 8;
         }
      }
   }

   private class LiteralDecoder extends PosCoder {
      private final LzmaDecoder.LiteralDecoder.LiteralCoder[] coders;

      void decodeLiteral() throws IOException {
         int state = this.getSubcoderIndex(LzmaDecoder.this.window.getByte(0), LzmaDecoder.this.window.getPos());
         LzmaDecoder.LiteralDecoder.LiteralCoder coder = this.coders[state];
         int bit;
         int s;
         int c = 1;
         if(LzmaDecoder.this.state.isLiteral()) {
            do {
               // c starts at 1, so the loop ends after eight bits, when c reaches 256; the byte
               // cast below drops that leading 1.
               c = LzmaDecoder.this.rangeDecoder.decodeBit(coder.probs, c) | c << 1;
            } while(c < 256);
         } else {
            // matched literal: the byte at distance reps[0] steers the probability offset
            int matchByte = LzmaDecoder.this.window.getByte(LzmaDecoder.this.reps[0]);
            s = 256;
            c = 1;

            do {
               matchByte <<= 1;
               int matchBit = matchByte & s;
               bit = LzmaDecoder.this.rangeDecoder.decodeBit(coder.probs, s + matchBit + c);
               c = c << 1 | bit;
               // While decoded bits match the match byte, s stays 256 and the upper probabilities
               // are used. At the first mismatch, s becomes 0 and the remaining bits decode like a
               // plain literal.
               s &= ~matchBit ^ 0 - bit;
            } while(c < 256);
         }

         LzmaDecoder.this.window.putByte((byte)c);
         LzmaDecoder.this.state.updateLiteral();
      }

      void resetProbs() {
         for(int i = 0; i < this.coders.length; ++i) {
            // 1024 is the midpoint of LZMA's 11-bit probability range, so each bit starts equally
            // likely.
            Arrays.fill(this.coders[i].probs, (short)1024);
         }

      }

      LiteralDecoder(int lc, int lp) {
         super(lc, lp);
         this.coders = new LzmaDecoder.LiteralDecoder.LiteralCoder[1 << lc + lp];

         for(int i = 0; i < this.coders.length; ++i) {
            this.coders[i] = this.new LiteralCoder();
         }

      }

      private class LiteralCoder extends PosState {
         LiteralCoder() {
            super();
         }
      }
   }
}
