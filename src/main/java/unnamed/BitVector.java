/*
 * Growable sequence of bits packed into an int array, 32 per int. Bit i is held at position i & 31
 * of int i >> 5, least significant first. Bits are appended singly, copied from another vector, or
 * taken from the low bits of an int. Each of these append paths first grows the array through
 * ensureCapacity.
 */
package unnamed;

public final class BitVector {

  private int size;
  private int[] bits;

  public BitVector() {
    size = 0;
    bits = new int[1];
  }

  /**
   * Grows only when size exceeds the current capacity in bits, and then to exactly the ints
   * needed: size 33 with one int gives (33 + 31) >> 5 = 2 ints. Old contents are copied and new
   * ints start at zero.
   */
  private void ensureCapacity(int size) {
    if (size > bits.length << 5) {
      int[] newBits = new int[(size + 31) >> 5];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    if (bit) {
      bits[size >> 5] |= (1 << (size & 31));
    }
    ++size;
  }

  /**
   * Appends all bits of the other vector to this one.
   */
  public void or(BitVector other) {
    int val = other.size;
    ensureCapacity(this.size + val);
    for (int i = 0; i < val; i++) {
      this.appendBit(other.getBit(i));
    }
  }

  /**
   * Appends the low numBits of value, most significant first: value 5 with numBits 3 appends true,
   * false, true. A numBits of 0 appends nothing.
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  public boolean getBit(int i) {
    return (bits[i >> 5] & (1 << (i & 31))) != 0;
  }

  public int getSize() {
    return size;
  }

  /**
   * Rounds up to whole bytes, e.g. 9 bits give (9 + 7) >> 3 = 2.
   */
  public int getByteCount() {
    return (size + 7) >> 3;
  }

  public void xor(BitVector other) {
    if (bits.length != other.bits.length) {
      throw new IllegalArgumentException("Sizes don't match");
    }
    for (int i = 0; i < bits.length; i++) {
      // The last int could be incomplete (i.e. not have 32 bits in
      // it) but there is no problem since 0 XOR 0 == 0.
      bits[i] ^= other.bits[i];
    }
  }

  @Override
  public String toString() {
    // Writes X for a set bit and . for a clear one, with a space before each group of eight, the
    // first group included.
    StringBuilder result = new StringBuilder(size);
    for (int i = 0; i < size; i++) {
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
