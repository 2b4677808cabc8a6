/*
 * Holds shared state for subclasses: a 256-byte table, a position starting at 0, and a key length
 * of 1 to 256.
 */
package unnamed;

abstract class PermutationBase {
    final byte[] permutation = new byte[256];
    int position = 0;
    final int keyLength;

    PermutationBase(int keyLength) {
        if ((keyLength < 1) || (keyLength > 256)) {
            throw new IllegalArgumentException();
        }
        this.keyLength = keyLength;
    }
}
