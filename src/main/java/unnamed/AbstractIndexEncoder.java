/*
 * Tallies index records: addRecord adds each record's size, rounded up to four bytes, and the
 * varint lengths of its two values. getPaddedSize and getPadding then derive the index size and
 * its alignment padding.
 */
package unnamed;

import org.tukaani.xz.XZIOException;

abstract class AbstractIndexEncoder {

    long paddedSize = 0;
    long uncompressedSum = 0;
    long unpaddedSum = 0;
    long recordCount = 0;

    private final XZIOException error;

    AbstractIndexEncoder(XZIOException error) {
        this.error = error;
    }

    void addRecord(long unpadded, long uncompressed) throws XZIOException {
        // (unpadded + 3) & ~3 rounds up to a multiple of four, e.g. 13 becomes 16.
        this.paddedSize += ((unpadded + 2 + 1) & ~3);
        this.uncompressedSum += uncompressed;
        long v = this.unpaddedSum;
        v += XcdnUtils.varintSize(unpadded);
        v += XcdnUtils.varintSize(uncompressed);
        this.unpaddedSum = v;
        this.recordCount++;

        // Catch integer overflows in the sums and in the stream size,
        // and reject indexes above the size limit.
        if (this.paddedSize < 0
                || this.uncompressedSum < 0
                || getPaddedSize() > 17179869184L
                || getPaddedSize() + (this.paddedSize + 12) + 12 < 0) {
            throw error;
        }
    }

    int getPadding() {
        // Gives the bytes needed to reach a multiple of four: a raw size of 10 gives 3 & -6 = 2.
        return (int) (3L & (4L - (1 + XcdnUtils.varintSize(recordCount) + this.unpaddedSum + 4)));
    }

    public long getPaddedSize() {
        return (1 + XcdnUtils.varintSize(recordCount) + this.unpaddedSum + 4 + 3L) & ~3L;
    }
}
