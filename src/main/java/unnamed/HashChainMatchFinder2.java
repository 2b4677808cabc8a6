package unnamed;

/**
 * This class is used to find matches using a hash for 2-, 3- and 4- grams.
 */
final class HashChainMatchFinder2 {
    /**
     * crc32 table
     */
    static final int[] crcTable;

    /**
     * Hash 4 table mask
     */
    private final int hashMask;

    /**
     * Hash 2 table, maps 2 byte values to latest position
     */
    private final int[] hash2Table;

    /**
     * Hash 3 table, maps 3 byte values to latest position
     */
    private final int[] hash3Table;

    /**
     * Hash 4 table
     */
    private final int[] hash4Table;

    /**
     * Current value of the computed hash2 value
     */
    private int hash2Value;

    /**
     * Current value of the computed hash3 value
     */
    private int hash3Value;

    /**
     * Current value of the computed hash4 value
     */
    private int hash4Value;

    /**
     * hash 4 size
     */
    private final int hash4Size;

    // initialize crc32 table at class load time.
    static {
        // Reflected CRC-32 table with polynomial 0xEDB88320, built once per class load.
        crcTable = new int[256];
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                if ((r & 1) != 0) {
                    r = (r >>> 1) ^ 0xEDB88320;
                } else {
                    r >>>= 1;
                }
            }
            crcTable[i] = r;
        }
    }

    HashChainMatchFinder2(int maxDistance, HashConfig hashConfig) {
        // Sizes match the masks in updateHashes: 1024 for 0x3FF and 65536 for 0xFFFF.
        hash2Table = new int[1024];
        hash3Table = new int[65536];

        hash4Size = computeHashSize(maxDistance);
        hash4Table = new int[hash4Size];
        // hash4Size is always a power of two, so size minus one works as an index mask.
        hashMask = hash4Size - 1;
    }

    /**
     * 计算hash4表的大小
     */
    static int computeHashSize(int maxDistance) {
        // Rounds to a power of two of at least 65536 and halves once above 2^24. Example:
        // 1,000,000 smears to 0xFFFFF, shifts to 524,287 and returns 524,288.
        maxDistance--;
        maxDistance |= (maxDistance >>> 1);
        maxDistance |= (maxDistance >>> 2);
        maxDistance |= (maxDistance >>> 4);
        maxDistance |= (maxDistance >>> 8);
        maxDistance >>>= 1;
        maxDistance |= 0xFFFF;
        if (maxDistance > (1 << 24)) {
            maxDistance >>>= 1;
        }
        return maxDistance + 1;
    }

    /**
     * 更新hash值
     */
    void updateHashes(byte[] buffer, int position) {
        // Reads four bytes from position, so the buffer must hold position + 3.
        int temp = crcTable[buffer[position] & 0xFF] ^ (buffer[position + 1] & 0xFF);
        hash2Value = temp & 0x3FF;
        temp ^= (buffer[position + 2] & 0xFF) << 8;
        hash3Value = temp & 0xFFFF;
        hash4Value = (temp ^ (crcTable[buffer[position + 3] & 0xFF] << 5)) & hashMask;
    }

    // Getters
    int getHash2Head() {
        // The head getters read the hashes from the last updateHashes call. Call them before
        // updateHeads to get the earlier position.
        return hash2Table[hash2Value];
    }

    int getHash3Head() {
        return hash3Table[hash3Value];
    }

    int getHash4Head() {
        return hash4Table[hash4Value];
    }

    void slideTables(int slideDistance) {
        MatchFinderUtils.slide(hash2Table, 1024, slideDistance);
        MatchFinderUtils.slide(hash3Table, 65536, slideDistance);
        MatchFinderUtils.slide(hash4Table, hash4Size, slideDistance);
    }

    /**
     * Sets the position for the current hash values in the tables
     */
    void updateHeads(int position) {
        // Needs updateHashes for this same position first, or the wrong slots get overwritten.
        hash2Table[hash2Value] = position;
        hash3Table[hash3Value] = position;
        hash4Table[hash4Value] = position;
    }

}
